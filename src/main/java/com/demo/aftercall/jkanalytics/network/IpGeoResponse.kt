/*
 * Gson data holder for the geo-IP lookup result, stored and read back by PreferencesManager. Gson
 * fills it by reflection, so a key missing from the JSON leaves its field null despite the
 * non-null type.
 */
package com.demo.aftercall.jkanalytics.network

import com.google.gson.annotations.SerializedName

data class IpGeoResponse(
    @SerializedName("query") val query: String,
    @SerializedName("city") val city: String,
    @SerializedName("regionName") val regionName: String,
    @SerializedName("country") val country: String,
    @SerializedName("zip") val zip: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("region") val region: String,
    @SerializedName("lat") val lat: String,
    @SerializedName("lon") val lon: String,
    @SerializedName("timezone") val timezone: String
)
