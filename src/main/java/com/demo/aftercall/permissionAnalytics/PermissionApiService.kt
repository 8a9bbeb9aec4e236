package com.demo.aftercall.permissionAnalytics

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The permission server; the path is relative to RetrofitClientForPermission.BASE_URL.
 */
interface PermissionApiService {
    /**
     * The body is not parsed; only the Response status tells the outcome.
     */
    @POST("insertData")
    suspend fun insertData(@Body jsonObject: JsonObject): Response<ResponseBody>
}
