/*
 * A Room entity, also mapped by Gson, that stores a map of permission data with flags for whether
 * it was updated and synced.
 */
package com.demo.aftercall.permissionAnalytics

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class PermissionSyncModel(
    @PrimaryKey(autoGenerate = true) @SerializedName("id") val id: Long = 0,
    @SerializedName("permissionData") val permissionData: Map<String, Any>? = null,
    @SerializedName("isUpdate") val isUpdate: Boolean = false,
    @SerializedName("isSynced") val isSynced: Boolean = false
)
