/*
 * Lets Room store Map<String, Any> columns as JSON text and read them back through Gson. After a
 * round trip, numbers come back as Double, so 3 returns as 3.0.
 */
package com.demo.aftercall.jkanalytics.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class RoomTypeConverters {
    val type: Type = object : TypeToken<Map<String, Any>>() {}.type

    @TypeConverter
    fun convertJSONStringToList(jsonString: String): Map<String, Any> {
        return Gson().fromJson(jsonString, type)
    }

    @TypeConverter
    fun convertToJSONString(eventProperties: Map<String, Any>): String {
        return Gson().toJson(eventProperties)
    }

}
