/*
 * Turns an alarm broadcast into a high-priority notification. It creates the reminder channel
 * where channels exist, builds a notification titled with the reminder-name extra, and posts it
 * under the reminder-id extra.
 */
package com.demo.aftercall.receiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.demo.aftercall.R

/**
 * Fired by the exact alarm ReminderFragment.setReminder schedules; posts the reminder under its id.
 */
class ReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on. Creating a channel id that already exists leaves it in
        // place, so every alarm can repeat this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.round_person_24)
            .setContentTitle(intent.getStringExtra("extra_reminder_name"))
            .setContentText(context.getString(R.string.reminder_channel))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .build()
        // A missing id extra posts under 0, so such notifications replace one another.
        notificationManager.notify(intent.getIntExtra("extra_reminder_id", 0), notification)
    }

    companion object {
        const val CHANNEL_ID = "caller_reminders"
    }
}
