/*
 * Lazily builds one Retrofit PermissionApiService on first use, converting bodies with Gson and
 * taking its base URL from a system property, else a fixed default.
 */
package com.demo.aftercall.permissionAnalytics

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClientForPermission {
    val BASE_URL: String = System.getProperty("permission.base.url", "https://analytics.example/api/")

    val apiService: PermissionApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PermissionApiService::class.java)
    }
}
