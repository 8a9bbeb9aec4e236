package com.norsadex.wakeupalarm.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.Calendar
import java.util.concurrent.TimeUnit

// Define the Alarm entity class for Room
@Entity(tableName = "alarm_table")
data class Alarm(
    @PrimaryKey(autoGenerate = true) val id: Int = 0, // Auto-generated ID
    var date: Long = 0L,     // Alarm date and time stored as long
    val hour: Int,           // Hour of the alarm clock
    val minute: Int,         // Minute of the alarm clock
    val amPm: Int,           // AM or PM
    val repeatDays: List<Int>? = emptyList(), // List of days to repeat on
    val sound: String = "",  // Sound associated with the alarm (path or URI as String)
    val vibrate: Boolean = true, // Whether the vibration is enabled
    val snooze: Boolean = true, // Whether the snooze feature is enabled
    val label: String = "",  // Label for the alarm
    var isEnable: Boolean = true
) : Serializable {

    // Method to check the date and time and increment by one day if needed
    fun checkAlarmDateTime() {
        val currentDate = Calendar.getInstance()
        val alarmDate = Calendar.getInstance()

        // Set alarm time values (hour, minute) in a Calendar object for comparison, assuming AM/PM is stored correctly
        alarmDate.timeInMillis = date

        // Calendar.HOUR takes 0 to 11, so setting 12 rolls the time into the other half of the
        // day.
        alarmDate.set(Calendar.HOUR, hour) // Use Calendar.HOUR for 12-hour clock
        alarmDate.set(Calendar.MINUTE, minute)
        alarmDate.set(Calendar.SECOND, 0)
        alarmDate.set(Calendar.MILLISECOND, 0)

        // Set AM/PM based on stored value; hour 12 rolls over into the other half of the day, so the flag is flipped
        val amPmValue = when {
            // The AM/PM flag is flipped for hour 12 to cancel that rollover. For example, 12 with
            // amPm 0 becomes hour 12 plus PM, which lands on 00:xx of the next day. That is
            // midnight.
            hour == 12 -> if (amPm == 1) Calendar.AM else Calendar.PM
            else -> amPm // 0 is AM, 1 is PM
        }
        alarmDate.set(Calendar.AM_PM, amPmValue)

        // If the alarm time is now or already past, date moves forward by whole days to the next
        // time it comes, however old the date is.
        if (alarmDate.timeInMillis <= currentDate.timeInMillis) {
            date += TimeUnit.DAYS.toMillis((currentDate.timeInMillis - alarmDate.timeInMillis) / TimeUnit.DAYS.toMillis(1) + 1)
        }

    }
}
