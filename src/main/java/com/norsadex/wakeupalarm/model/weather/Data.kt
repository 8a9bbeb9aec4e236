package com.norsadex.wakeupalarm.model.weather

import com.google.gson.annotations.SerializedName

/**
 * OpenWeatherMap's current weather answer. responseState is not part of it: it stays true for a
 * parsed answer and APIClient sets it false when the request fails.
 */
data class Data(
    @SerializedName("coord") var coord: Coord? = null,
    @SerializedName("weather") var weather: List<Weather>? = null,
    @SerializedName("main") var main: Main? = null,
    @SerializedName("wind") var wind: Wind? = null,
    @SerializedName("clouds") var clouds: Clouds? = null,
    @SerializedName("sys") var sys: Sys? = null,
    @SerializedName("name") var name: String? = null,
    var responseState: Boolean? = true
)

/**
 * The answer holds weather as a list; any entry, or none, may be present.
 */
data class Weather(
    @SerializedName("main") var main: String? = null,
    @SerializedName("description") var description: String? = null
)

/**
 * temp is in whatever unit the request asked for.
 */
data class Main(
    @SerializedName("temp") var temp: Double? = null
)

/**
 * Sunrise and sunset in epoch seconds.
 */
data class Sys(
    @SerializedName("sunrise") var sunrise: Int? = null,
    @SerializedName("sunset") var sunset: Int? = null
)
