/*
 * Builds EventEntity objects from JSONObject input: it parses the event_properties text into a map
 * and stamps the current device time. It posts events through the shared apiCall service and
 * reports the outcome as a Boolean. stringToMap tries the text as strict JSON first and falls back
 * to fixMalformedJson, giving an empty map when parsing fails. isInternetAvailable lets callers
 * check connectivity before sending.
 */
package com.demo.aftercall.jkanalytics.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log

import com.demo.aftercall.jkanalytics.data.EventEntity
import com.demo.aftercall.jkanalytics.data.EventRequestBody
import com.demo.aftercall.jkanalytics.network.apiCall
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

class NetworkUtils(private val context: Context) {
   /**
    * Turns key=value text into JSON by chained replacements whose order matters: keys are quoted
    * only after `=` becomes `:`, and literals are unquoted last. For example, {a=1, b=x} becomes
    * {a:1, b:x}, then {"a":1, "b":x}, then {"a":"1", "b":"x"}, so numbers come out as strings. A
    * value ends at the first comma, quote, brace or bracket, and spaces after `:` stay inside the
    * quotes.
    */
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
    /**
     * Checks only the transport of the active network. Wi-Fi or cellular gives true, while no
     * network, no capabilities or another transport gives false, and it never tests that the
     * internet is reachable.
     */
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
    /**
     * Missing keys become empty strings through optString. The timestamp ignores the JSON and
     * records the device's current local time, day first on a 24-hour clock.
     */
    fun jsonToEventEntity(json: JSONObject): EventEntity {
        val eventPropertiesJson = json.optString("event_properties", "")
        val eventProperties: Map<String, Any> =
            if (eventPropertiesJson.isNotEmpty()) stringToMap(eventPropertiesJson) else HashMap()

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
        val eventTime = simpleDateFormat.format(System.currentTimeMillis())
        Log.e("eventTime---------->", eventTime.toString())

        return EventEntity(
            package_name = json.optString("package_name", ""),
            event_id = json.optString("event_id", ""),
            event_name = json.optString("event_name", ""),
            session_id = json.optString("session_id", ""),
            device_id = json.optString("device_id", ""),
            platform = json.optString("platform", ""),
            brand = json.optString("brand", ""),
            model = json.optString("model", ""),
            os_version = json.optString("os_version", ""),
            carrier = json.optString("carrier", ""),
            country = json.optString("country", ""),
            sdk_version = json.optString("sdk_version", ""),
            app_version = json.optString("app_version", ""),
            ip = json.optString("ip", ""),
            city = json.optString("city", ""),
            region = json.optString("region", ""),
            zipcode = json.optString("zipcode", ""),
            lat = json.optString("lat", ""),
            lon = json.optString("lon", ""),
            timezone = json.optString("timezone", ""),
            country_code = json.optString("country_code", ""),
            region_code = json.optString("region_code", ""),
            device_family = json.optString("device_family", ""),
            timestamp = eventTime,
            event_properties = eventProperties
        )
    }

    /**
     * Wraps the event in an EventRequestBody with fixed identifiers and returns true only for a
     * 2xx response. Any exception is printed and returns false, the same result as a server
     * rejection.
     */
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
    /**
     * Posts the JsonObject unchanged, without the EventRequestBody wrapper, under the same
     * true-on-2xx, false-on-exception contract.
     */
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
            val gson = Gson()
            // Valid JSON is read as it is (the adapter reads strictly); only other text is fixed.
            val fixedJson = try {
                gson.getAdapter(JsonElement::class.java).fromJson(jsonString)
                jsonString
            } catch (e: IOException) {
                fixMalformedJson(jsonString)
            }
            val type = object : TypeToken<Map<String, Any>>() {}.type
            // Gson reads untyped numbers as Double, so {"count":3} yields 3.0. Valid JSON that is
            // not an object, such as an array, throws JsonSyntaxException and ends in the empty
            // map.
            gson.fromJson(fixedJson, type)
        } catch (e: JsonSyntaxException) {
            Log.e("JSONError", "Error parsing JSON: ${e.message}")
            mapOf() // Return an empty map on failure
        }
    }


}
