/*
 * Gets the device's last known location and the current weather, passing each result to a callback
 * supplied by the caller. getLocation reads the fused provider's last location. getWeatherDetails
 * builds a Retrofit client and sends latitude, longitude, key and metric units as query
 * parameters. Unsuccessful or failed requests come back as a Data object with responseState set to
 * false. A shared instance is kept in the companion object.
 */
package com.norsadex.wakeupalarm.repository

import android.content.Context
import com.norsadex.wakeupalarm.model.weather.Data
import com.norsadex.wakeupalarm.model.weather.Location
import com.google.android.gms.location.LocationServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient {
    /**
     * Creates the companion instance on the first call and returns that same object on later
     * calls.
     */
    fun getInstance(): APIClient {
        if (instance == null) {
            instance = APIClient()
        }
        return instance!!
    }

    fun getLocation(context: Context, callback: (location: Location) -> Unit) {
        try {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)
            // When no last location is known, the listener receives null and the callback is never
            // called.
            fusedLocationProviderClient.lastLocation.addOnSuccessListener {
                if (it != null) {
                    val mLocation = Location(it.latitude, it.longitude)
                    callback(mLocation)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /*
     Get weather details
     */
    fun getWeatherDetails(location: Location, callback: (result: Data) -> Unit) {
        // The lazy value is local to this call, so each weather request builds a new Retrofit
        // client.
        val endPoint = lazy<OpenWeatherApi> {
            Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(OpenWeatherApi::class.java)
        }
        val data: Data = Data()
        endPoint.value.getWeatherDetails(location.parameters())
            .enqueue(object : Callback<Data> {
                override fun onResponse(call: Call<Data>, response: Response<Data>) {
                    // Non-2xx responses and network failures both hand back a fresh Data with
                    // responseState false instead of throwing.
                    if (!response.isSuccessful) {
                        data.responseState = false
                        callback(data)
                        return
                    } else {
                        callback(response.body()!!)
                    }
                }

                override fun onFailure(call: Call<Data>, t: Throwable) {
                    data.responseState = false
                    callback(data)
                }

            })
    }

    private fun Location.parameters(): Map<String, String> {
        return java.util.HashMap<String, String>().apply {
            put("lat", this@parameters.latitude.toString())
            put("lon", this@parameters.longitude.toString())
            put("appid", OPEN_WEATHER_KEY)
            put("units", "metric")

        }
    }


    companion object {
        /**
         * The weather.base.url system property can override this value; Retrofit requires a base
         * URL that ends in a slash.
         */
        val BASE_URL: String = System.getProperty("weather.base.url", "https://api.openweathermap.org/")
        const val OPEN_WEATHER_KEY: String = "YOUR_OPEN_WEATHER_KEY"
        var instance: APIClient? = null
    }
}
