/*
 * Builds the Retrofit events service lazily on first use. NetworkUtils sends every event through
 * it.
 */
package com.demo.aftercall.jkanalytics.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object apiCall {

    /**
     * Read once when the object initializes, so changing the property afterwards has no effect,
     * and Retrofit requires the trailing slash.
     */
    val BASE_URL: String = System.getProperty("events.base.url", "https://events-api.example/api/")

    val apiService: ApiService by lazy {
        Retrofit.Builder()
          .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
