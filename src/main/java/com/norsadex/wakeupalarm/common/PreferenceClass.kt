/*
 * Stores the app's settings and small saved data in one private SharedPreferences file. Flags,
 * counters and strings are properties whose getters read with a fixed default and whose setters
 * write back. Laps, quick-reply templates, weather data and alarms are turned into JSON strings
 * with Gson, and parsed back with TypeToken where the type is a generic list. Cities are stored as
 * a string set, so removeCity reads the list, edits it and writes it back through the cityNameList
 * setter. Instances built on the same context all read and write the same file.
 */
package com.norsadex.wakeupalarm.common

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.norsadex.wakeupalarm.afterCall.QuickReplyTemplate
import com.norsadex.wakeupalarm.model.LapModel
import com.norsadex.wakeupalarm.room.table.Alarm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PreferenceClass(
    var context: Context
) {
    /**
     * Name of the one preferences file; changing it makes every setting fall back to its default.
     */
    private val preferenceName = "iPhoneAlarmClock"
    private val isPrivacyAcceptKey = "privacy_accepted"
    private val isRateKey = "is_rate"
    private val isFirstTimeKey = "is_first_time"
    private val isFirstTimeCDOKey = "isFirstTimeCDOOpen"
    private val themeKey = "theme"
    private val languageCodeKey = "language_code"
    private val languageNameKey = "language_name"
    private val permissionCountKey = "permission_count"
    private val phoneCallPermissionCountKey = "phone_call_permission_count"
    private val overLayConsentShowCountKey = "overlay_consent_show_count"
    private val locationShowCountKey = "location_show_count"
    private val cityNamesKey = "city_names"
    private val lapsListKey = "laps_list"
    val showSecondsKey = "is_show_seconds"
    private val showInterstitialAdsKey = "showInterAd"
    private val templateKey = "CDO_Templates"
    private val PREF_WEATHER = "pref_weather"
    val preferences: SharedPreferences =
        context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    private val gson: Gson = Gson()


    /**
     * Each property below returns its default while the key is absent and writes with apply(),
     * which updates memory at once and saves to disk in the background.
     */
    var showInterstitialAds: Boolean
        get() = preferences.getBoolean(showInterstitialAdsKey, false)
        set(value) {
            preferences.edit().putBoolean(showInterstitialAdsKey, value).apply()
        }

    var isPrivacyAccepted: Boolean
        get() = preferences.getBoolean(isPrivacyAcceptKey, false)
        set(value) {
            preferences.edit().putBoolean(isPrivacyAcceptKey, value).apply()
        }

    var isRated: Boolean
        get() = preferences.getBoolean(isRateKey, false)
        set(value) {
            preferences.edit().putBoolean(isRateKey, value).apply()
        }

    var isFirstTime: Boolean
        get() = preferences.getBoolean(isFirstTimeKey, false)
        set(value) {
            preferences.edit().putBoolean(isFirstTimeKey, value).apply()
        }

    /**
     * Dark theme is returned until a theme has been saved.
     */
    var theme: Int
        get() = preferences.getInt(themeKey, Constant.THEME_DARK)
        set(value) {
            preferences.edit().putInt(themeKey, value).apply()
        }

    /**
     * An absent key gives an empty string; the Elvis only covers the nullable platform return.
     */
    var languageName: String
        get() = preferences.getString(languageNameKey, "") ?: ""
        set(value) {
            preferences.edit().putString(languageNameKey, value).apply()
        }

    var languageCode: String
        get() = preferences.getString(languageCodeKey, "") ?: ""
        set(value) {
            preferences.edit().putString(languageCodeKey, value).apply()
        }

    /**
     * Counters start at 0 and the setter stores whatever it is given, so a caller counts up by
     * reading, adding one and writing back.
     */
    var countNotificationPermissionDialog: Int
        get() = preferences.getInt(permissionCountKey, 0)
        set(value) {
            preferences.edit().putInt(permissionCountKey, value).apply()
        }

    var countPhoneCallPermissionDialog: Int
        get() = preferences.getInt(phoneCallPermissionCountKey, 0)
        set(value) {
            preferences.edit().putInt(phoneCallPermissionCountKey, value).apply()
        }

    var countOverlayPermissionConsentCount: Int
        get() = preferences.getInt(overLayConsentShowCountKey, 0)
        set(value) {
            preferences.edit().putInt(overLayConsentShowCountKey, value).apply()
        }

    var countLocationPermission: Int
        get() = preferences.getInt(locationShowCountKey, 0)
        set(value) {
            preferences.edit().putInt(locationShowCountKey, value).apply()
        }

    /**
     * Stored as a set, so duplicates collapse and the order read back may differ from the order
     * written; saving ["Oslo", "Oslo"] reads back as ["Oslo"].
     */
    var cityNameList: List<String>
        get() = preferences.getStringSet(cityNamesKey, emptySet())!!.toList()
        set(value) {
            preferences.edit().putStringSet(cityNamesKey, value.toSet()).apply()
        }

    var isShowSeconds: Boolean
        get() = preferences.getBoolean(showSecondsKey, false)
        set(value) {
            preferences.edit().putBoolean(showSecondsKey, value).apply()
        }

    /**
     * Overwrites the whole saved list with one JSON array string, so saving an empty list stores
     * "[]".
     */
    fun saveLaps(lapModels: List<LapModel>) {
        val json = gson.toJson(lapModels)
        preferences.edit().putString(lapsListKey, json).apply()
    }

    fun getLaps(): List<LapModel> {
        val json = preferences.getString(lapsListKey, null)
        // A missing key or an empty string gives an empty list.
        return if (!json.isNullOrEmpty()) {
            // The anonymous TypeToken subclass keeps the LapModel element type, so Gson builds
            // LapModel objects rather than generic maps.
            val type = object : TypeToken<List<LapModel>>() {}.type
            gson.fromJson(json, type)
        } else {
            emptyList()
        }
    }

    fun removeCity(cityName: String) {
        val list = cityNameList.toMutableList()

        // A single stored city is cleared only when cityName matches it.
        if (list == listOf(cityName)) {
            cityNameList = emptyList()
        } else if (list.contains(cityName)) {
            list.remove(cityName)
            cityNameList = list
        }
    }


    /**
     * alarmKey is used as the key itself, in the same file as the fixed keys above, and saving
     * again under it overwrites the earlier alarm.
     */
    fun saveAlarm(alarmKey: String, alarm: Alarm) {
        val editor = preferences.edit()
        val json = gson.toJson(alarm)
        editor.putString(alarmKey, json)
        editor.apply()
    }


    fun getAlarm(alarmKey: String): Alarm? {
        val json = preferences.getString(alarmKey, null)
        // An absent key gives null; otherwise the JSON is parsed into an Alarm.
        return if (json != null) gson.fromJson(json, Alarm::class.java) else null
    }

    fun removeAlarm(alarmKey: String) {
        val editor = preferences.edit()
        editor.remove(alarmKey)
        editor.apply()
    }

    /**
     * Unlike isFirstTime, this defaults to true until something is written.
     */
    var isFirstTimeCDO: Boolean
        get() = preferences.getBoolean(isFirstTimeCDOKey, true)
        set(value) {
            // The KTX edit block applies its changes asynchronously, as apply() does.
            preferences.edit {
                putBoolean(isFirstTimeCDOKey, value)
            }
        }


    fun saveTemplates(templateList: List<QuickReplyTemplate>?) {
        val json = Gson().toJson(templateList)
        preferences.edit {
            putString(templateKey, json)
        }
    }

    fun getTemplates(): List<QuickReplyTemplate> {
        // An absent key, or a stored "null" string (from saving a null list), gives an empty list.
        val json = preferences.getString(templateKey, null) ?: return emptyList()
        val type = object : TypeToken<List<QuickReplyTemplate>>() {}.type
        return Gson().fromJson(json, type) ?: emptyList()
    }

    /**
     * Replaces any weather data saved before with the JSON of this object.
     */
    fun saveWeatherData(data: com.norsadex.wakeupalarm.model.weather.Data) {
        val json = Gson().toJson(data)
        val editor = preferences.edit()
        editor.putString(PREF_WEATHER, json)
        editor.apply()
    }

    fun getWeatherData(): com.norsadex.wakeupalarm.model.weather.Data? {
        // An absent key gives null, and a stored "null" string also parses to null.
        val json = preferences.getString(PREF_WEATHER, null) ?: return null
        val type =
            object : TypeToken<com.norsadex.wakeupalarm.model.weather.Data>() {}.type
        return Gson().fromJson(json, type)
    }

}
