package com.demo.aftercall.jkanalytics.network

import retrofit2.http.GET

/**
 * ip-api: the location of the caller's address.
 */
interface IpGeoService {
    /**
     * Sends no parameter, so the address looked up is the request's own source.
     */
    @GET("json")
    suspend fun getGeoInfo(): IpGeoResponse
}
