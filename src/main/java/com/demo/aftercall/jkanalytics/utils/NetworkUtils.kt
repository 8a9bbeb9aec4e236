package com.demo.aftercall.jkanalytics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import com.demo.aftercall.jkanalytics.data.EventEntity
import com.demo.aftercall.jkanalytics.data.EventRequestBody
import com.demo.aftercall.jkanalytics.network.apiCall
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

class NetworkUtils(private val context: Context) {
   fun fixMalformedJson(input: String): String {
        return input
            .replace("=", ":") // Replace `=` with `:`

            // Add quotes around keys
            .replace(Regex("([a-zA-Z0-9_]+)\\s*:"), "\"$1\":")

          // Wrap string values that should be in quotes
            .replace(Regex(":(\\s*[^\",{}\\[\\]]+)"), ":\"$1\"")

            // Handle `null` or boolean values
            .replace(":\"true\"", ":true")
            .replace(":\"false\"", ":false")
            .replace(":\"null\"", ":null")
    }
    fun isInternetAvailable(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }
    fun jsonToEventEntity(json: JSONObject): EventEntity {
        val eventPropertiesJson = json.optString("event_properties", "")
        val eventProperties: Map<String, Any> =
            if (eventPropertiesJson.isNotEmpty()) stringToMap(eventPropertiesJson) else HashMap()

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        val eventTime = simpleDateFormat.format(System.currentTimeMillis())
        Log.e("eventTime---------->", eventTime.toString())

        return EventEntity(
            packageName = json.optString("package_name", ""),
            appUniqueId = json.optString("event_id", ""),
            eventName = json.optString("event_name", ""),
            sessionId = json.optString("session_id", ""),
            deviceId = json.optString("device_id", ""),
            platform = json.optString("platform", ""),
            brand = json.optString("brand", ""),
            model = json.optString("model", ""),
            osVersion = json.optString("os_version", ""),
            carrier = json.optString("carrier", ""),
            country = json.optString("country", ""),
            sdkVersion = json.optString("sdk_version", ""),
            appVersion = json.optString("app_version", ""),
            ip = json.optString("ip", ""),
            city = json.optString("city", ""),
            region = json.optString("region", ""),
            zipcode = json.optString("zipcode", ""),
            latitude = json.optString("lat", ""),
            longitude = json.optString("lon", ""),
            timezone = json.optString("timezone", ""),
            countryCode = json.optString("country_code", ""),
            regionCode = json.optString("region_code", ""),
            deviceFamily = json.optString("device_family", ""),
            eventTime=eventTime,
            eventProperties = eventProperties
        )
    }

    suspend fun sendEventToServer(event: EventEntity): Boolean {
        try {
            val eventRequestData = EventRequestBody(
                "cdo_events_4","ServerlessInstance0","test",
                event
            )
            val response = apiCall.apiService.sendEventToServer(
                eventRequest = eventRequestData
            )

            return response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return false
    }
    suspend fun sendEventToServerForCDOEvent(eventRequest: JsonObject): Boolean {
        try {
            val response = apiCall.apiService.sendCDOEventToServer(
                eventRequest = eventRequest
            )

            return response.isSuccessful
        } catch (e: Exception) {
            e.printStackTrace()

        }
        return false
    }

    fun stringToMap(jsonString: String): Map<String, Any> {
        return try {
            val fixedJson = fixMalformedJson(jsonString)
            val gson = Gson()
            val type = object : TypeToken<Map<String, Any>>() {}.type
            gson.fromJson(fixedJson, type)
        } catch (e: JsonSyntaxException) {
            Log.e("JSONError", "Error parsing JSON: ${e.message}")
            mapOf() // Return an empty map on failure
        }
    }


}
