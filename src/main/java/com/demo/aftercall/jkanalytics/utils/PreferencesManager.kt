/*
 * Caches one IpGeoResponse as JSON in a private preferences file, and saveLocationData overwrites
 * the previous entry.
 */
package com.demo.aftercall.jkanalytics.utils

import android.content.Context
import android.content.SharedPreferences

import com.demo.aftercall.jkanalytics.network.IpGeoResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A null context throws at construction because of the non-null assertion.
 */
class PreferencesManager(context: Context?) {
    private val sharedPreferences: SharedPreferences =
        context!!.getSharedPreferences("preferences_location", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor
    private val PREF_LOCATION_DATA = "pref_location_data"

    /**
     * Any parse failure is caught and printed, and null is returned instead.
     */
    fun getLocationData(): IpGeoResponse? {
        try {
            val gson = Gson()
            val type = object : TypeToken<IpGeoResponse>() {}.type
            val locationStrJson = sharedPreferences.getString(PREF_LOCATION_DATA, "")
            return gson.fromJson(locationStrJson, type)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveLocationData(geoResponse: IpGeoResponse) {
        try {
            val gson = Gson()
            val json = gson.toJson(geoResponse)
            editor.putString(PREF_LOCATION_DATA, json)
            // commit writes synchronously and blocks the calling thread, reusing the single editor
            // created in init.
            editor.commit()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs after sharedPreferences is set, since initializers run in declaration order.
     */
    init {
        editor = sharedPreferences.edit()
    }
}
