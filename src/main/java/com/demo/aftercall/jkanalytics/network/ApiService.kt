/*
 * Retrofit declarations of the two event uploads: one posts an EventRequestBody, the other a raw
 * JSON object. Both return the raw Response, so callers read its status.
 */
package com.demo.aftercall.jkanalytics.network

import com.demo.aftercall.jkanalytics.data.EventRequestBody
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The events server; paths are relative to apiCall.BASE_URL.
 */
interface ApiService {
    @POST("action/insertOne")
    suspend fun sendEventToServer(@Body eventRequest: EventRequestBody): Response<ResponseBody>

    @POST("cdoEvent")
    suspend fun sendCDOEventToServer(@Body eventRequest: JsonObject): Response<ResponseBody>
}
