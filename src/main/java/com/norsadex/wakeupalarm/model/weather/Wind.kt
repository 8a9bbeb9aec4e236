/*
 * Holds the wind part of a weather response, with each field filled by Gson from the named JSON
 * key.
 */
package com.norsadex.wakeupalarm.model.weather

import com.google.gson.annotations.SerializedName

data class Wind(
    @SerializedName("speed") var speed: Double? = null,
    @SerializedName("deg") var deg: Int? = null,
    @SerializedName("gust") var gust: Double? = null
)
