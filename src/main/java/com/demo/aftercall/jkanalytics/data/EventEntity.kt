/*
 * Describes one analytics event both as a Room row in the "events" table and as the JSON document
 * carried inside EventRequestBody. Every serialized key matches its Kotlin property name, so Gson
 * output uses the same snake_case keys as the fields. The location fields default to empty
 * strings, so callers can leave them out.
 */
package com.demo.aftercall.jkanalytics.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * id defaults to 0, which autoGenerate treats as unset, so Room assigns a new key on insert.
 * Neither id nor isSynced is transient, so Gson writes both into the JSON too.
 */
@Entity(tableName = "events")
data class EventEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @SerializedName("event_id")
    val event_id: String,


    @SerializedName("event_name")
    val event_name: String,

    @SerializedName("event_properties")
    val event_properties: Map<String, Any>?,

    @SerializedName("package_name")
    val package_name: String,

    @SerializedName("session_id")
    val session_id: String,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("device_id")
    val device_id: String,

    @SerializedName("device_family")
    val device_family: String,

    @SerializedName("platform")
    val platform: String,

    @SerializedName("brand")
    val brand: String,

    @SerializedName("model")
    val model: String,

    @SerializedName("os_version")
    val os_version: String,

    @SerializedName("carrier")
    val carrier: String,

    @SerializedName("country")
    val country: String,

    @SerializedName("sdk_version")
    val sdk_version: String,

    @SerializedName("app_version")
    val app_version: String,

    // Location fields (optional)
    @SerializedName("ip")
    val ip: String = "",

    @SerializedName("city")
    val city: String = "",

    @SerializedName("region")
    val region: String = "",

    @SerializedName("zipcode")
    val zipcode: String = "",

    @SerializedName("country_code")
    val country_code: String = "",

    @SerializedName("region_code")
    val region_code: String = "",

    @SerializedName("lat")
    val lat: String = "",

    @SerializedName("lon")
    val lon: String = "",

    @SerializedName("timezone")
    val timezone: String = "",

    // Local sync flag
    @SerializedName("isSynced")
    val isSynced: Boolean = false
)
