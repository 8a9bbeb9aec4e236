/*
 * Declares a Retrofit GET to data/2.5/weather whose entire query string comes from the supplied
 * map.
 */
package com.norsadex.wakeupalarm.repository

import com.norsadex.wakeupalarm.model.weather.Data
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface OpenWeatherApi {

    @GET("data/2.5/weather")
    fun getWeatherDetails(@QueryMap params: Map<String, String>): Call<Data>
}
