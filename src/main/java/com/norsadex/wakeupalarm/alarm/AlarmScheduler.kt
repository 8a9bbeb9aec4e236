/*
 * Arms, cancels, deletes and snoozes alarms through AlarmManager. Each one uses a broadcast
 * PendingIntent to AlarmReceiver, with the alarm's id as the request code and the Alarm as an
 * extra. Because extras do not count when matching intents, all four methods address the same
 * PendingIntent for a given alarm id. Scheduling and snoozing replace that PendingIntent with
 * FLAG_UPDATE_CURRENT. Cancel and delete only look it up with FLAG_NO_CREATE. cancelAlarm also
 * chooses the alarm's next state: a one-shot alarm is disabled in the database, and a repeating
 * one is armed again. Database writes are launched on IO coroutines and are not awaited.
 */
package com.norsadex.wakeupalarm.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.calculateNextAlarmTime
import com.norsadex.wakeupalarm.common.getFormattedDateTime
import com.norsadex.wakeupalarm.common.showToast
import com.norsadex.wakeupalarm.receiver.AlarmReceiver
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.service.AlarmService

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmScheduler(private val context: Context) {

    /**
     * setExactAndAllowWhileIdle fires at the exact time even in Doze. The toast is posted to the
     * Main dispatcher, so a caller on a background thread still gets the toast on the main thread.
     */
    fun scheduleAlarm(alarm: Alarm, isToast: Boolean) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm", alarm)

        // Scheduling the same id again replaces the earlier PendingIntent, and AlarmManager
        // replaces the alarm tied to it, so at most one trigger is pending per id.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val triggerAtMillis = calculateNextAlarmTime(alarm)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            triggerAtMillis,
            pendingIntent
        )

        if (isToast) {
            CoroutineScope(Dispatchers.Main).launch {
                context.showToast(triggerAtMillis.getFormattedDateTime(), Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * The rules are: enabled with no repeat days, disable and save; enabled and repeating, arm the
     * next time without a toast; disabled, save as disabled. repeatDays must be non-null when the
     * alarm is enabled. The alarm service is stopped in every case.
     */
    fun cancelAlarm(alarm: Alarm) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm", alarm)

        // FLAG_NO_CREATE returns null when nothing is scheduled for this id, so nothing is
        // cancelled and no new PendingIntent is made.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        pendingIntent?.let {
            alarmManager.cancel(it)
            // Cancelling the PendingIntent itself makes later FLAG_NO_CREATE lookups for this id
            // return null.
            it.cancel()
        }

        if (alarm.isEnable) {
            if (alarm.repeatDays!!.isEmpty()) {
                alarm.isEnable = false
                // The passed alarm object is changed in place, and this method returns before the
                // database write finishes.
                CoroutineScope(Dispatchers.IO).launch {
                    AlarmDatabase.getDatabase(context).alarmDao().update(alarm)
                }
            } else {
                scheduleAlarm(alarm, false)
            }
        } else {
            alarm.isEnable = false
            CoroutineScope(Dispatchers.IO).launch {
                AlarmDatabase.getDatabase(context).alarmDao().update(alarm)
            }
        }


        context.stopService(Intent(context, AlarmService::class.java).putExtra("alarm", alarm))
    }

    /**
     * Only the scheduled trigger is removed here; no database write happens and the service is not
     * stopped.
     */
    fun deleteAlarm(alarm: Alarm) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm", alarm)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        pendingIntent?.let {
            alarmManager.cancel(it)
            it.cancel()
        }


    }

    /**
     * The context parameter shadows the class's context, and only the passed one is used here.
     */
    fun snoozeAlarm(context: Context, alarm: Alarm, snoozeTime: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm", alarm)

        // Using the alarm's id replaces any trigger still pending for this alarm, so the snooze
        // takes its place.
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Calculate the trigger time
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.MINUTE, snoozeTime)
        calendar.set(Calendar.SECOND, 0)
        // Seconds are zeroed, so the alarm fires up to 59 s sooner than exactly snoozeTime
        // minutes. For example, 7:42:35 with snoozeTime 5 gives 7:47:00.
        calendar.set(Calendar.MILLISECOND, 0)

        Log.e("time", "scheduleAlarm: ${calendar.time}")

        // Schedule the alarm
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent
        )

        // The time is shown in 12-hour form with an English AM/PM marker, for example "07:47 AM".
        val sdf = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)
        val formattedTime = sdf.format(calendar.time)

        val snoozeMessage = context.getString(R.string.alarm_snooze_toast) + " $formattedTime"
        Log.e("alarm", "snoozeAlarm: $snoozeMessage")

        context.showToast(snoozeMessage, Toast.LENGTH_SHORT)
    }
}
