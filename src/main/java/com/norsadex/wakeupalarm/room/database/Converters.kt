package com.norsadex.wakeupalarm.room.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores Alarm.repeatDays as a JSON array of day numbers.
 */
class Converters {
    @TypeConverter
    fun fromRepeatDays(days: List<Int>?): String? = days?.let { Gson().toJson(it) }

    @TypeConverter
    fun toRepeatDays(value: String?): List<Int>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<Int>>() {}.type) }
}
