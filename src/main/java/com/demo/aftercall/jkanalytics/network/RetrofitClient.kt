/*
 * Builds the Retrofit geo-IP service lazily on first use. The base URL comes from a system
 * property or the default.
 */
package com.demo.aftercall.jkanalytics.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {
    /**
     * Retrofit rejects a base URL that does not end in a slash, so an overriding property must
     * keep the trailing slash.
     */
    val BASE_URL: String = System.getProperty("ipgeo.base.url", "http://ip-api.com/")

    val ipGeoService: IpGeoService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpGeoService::class.java)
    }
}
