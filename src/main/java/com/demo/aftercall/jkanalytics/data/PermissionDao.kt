/*
 * Room access to PermissionSyncModel rows for a batch sync: mark every unsynced row, read the
 * marked rows, then delete the ids that were sent or reset the ids that failed.
 */
package com.demo.aftercall.jkanalytics.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.demo.aftercall.permissionAnalytics.PermissionSyncModel

/**
 * Same syncing mark as CDOEventDao: isSynced is set on the rows a sync has taken.
 */
@Dao
interface PermissionDao {
    @Insert
    suspend fun insert(model: PermissionSyncModel)

    /**
     * Rows inserted after this call stay unmarked and wait for the next batch.
     */
    @Query("UPDATE PermissionSyncModel SET isSynced = 1 WHERE isSynced = 0")
    suspend fun markPermissionAsSyncing()

    @Query("SELECT * FROM PermissionSyncModel WHERE isSynced = 1")
    suspend fun getSyncingPermission(): List<PermissionSyncModel>

    @Query("DELETE FROM PermissionSyncModel WHERE id IN (:ids)")
    suspend fun deletePermissionByIds(ids: List<String>)

    @Query("UPDATE PermissionSyncModel SET isSynced = 0 WHERE id IN (:ids)")
    suspend fun resetFailedSyncs(ids: List<String>)
}
