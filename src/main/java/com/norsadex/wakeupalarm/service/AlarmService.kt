/*
 * Ringing state lives in three fields: the player, the vibrator and the current alarm. stopRinging
 * clears all three before startRinging fills them again. onStartCommand reads the alarm, ends any
 * earlier ringing, then rings the new one. onDestroy stops ringing and sends a local finish
 * broadcast. The notification is posted under tag "Alarm" with the alarm's id, and cancellation
 * uses the same pair.
 */
package com.norsadex.wakeupalarm.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.IBinder
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.createNotificationChannel
import com.norsadex.wakeupalarm.common.formatAlarmTime
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.view.activity.AlarmActivity

/**
 * Rings the alarm given under "alarm": its sound in a loop, vibration when set, and the "Alarm"
 * notification that opens AlarmActivity. A new start replaces the alarm that is ringing; stopping
 * the service ends the ringing and tells AlarmActivity to close.
 */
class AlarmService : Service() {
    private var mediaPlayer: MediaPlayer? = null
    private var vibrator: Vibrator? = null
    /**
     * Kept so stopRinging cancels the notification of the alarm that was ringing, even when a new
     * one has just arrived.
     */
    private var alarm: Alarm? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // This runs once per service instance, before any onStartCommand posts to this channel.
        createNotificationChannel("alarm_channel_id", getString(R.string.alarm_menu), NotificationManager.IMPORTANCE_HIGH)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The start intent must carry a serialized Alarm under "alarm"; the cast has no branch for
        // its absence.
        val newAlarm = intent?.getSerializableExtra("alarm") as Alarm
        // This must run before the field is replaced, so it cancels the previous alarm's
        // notification rather than the new one.
        stopRinging()
        alarm = newAlarm
        startRinging(newAlarm)
        return START_NOT_STICKY
    }

    private fun startRinging(alarm: Alarm) {
        // "null" is how a missing ringtone URI is stored: then the default alarm sound, or the
        // app's own sound when the device has none.
        val uri = (if (alarm.sound == "null") RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM) else alarm.sound.toUri())
            ?: Uri.parse("android.resource://$packageName/${R.raw.noti_sound}")
        // A failure anywhere in setup is only printed, and the player is still kept. stopRinging
        // calls stop only when it is playing, then releases it either way.
        mediaPlayer = MediaPlayer().apply {
            try {
                setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
                setDataSource(this@AlarmService, uri)
                // Looping is set before prepare, so the sound repeats until stopRinging is called.
                isLooping = true
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (alarm.vibrate) {
            vibrator = (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).apply {
                // The pattern is 0 ms delay, 1000 ms on, then 1000 ms off. Repeat index 0 loops
                // the whole pattern until cancel in stopRinging.
                vibrate(longArrayOf(0, 1000, 1000), 0)
            }
        }

        // The alarm id is used as the request code, so each alarm has its own PendingIntent.
        // FLAG_UPDATE_CURRENT refreshes the extras of an earlier one with the same id.
        val pendingIntent = PendingIntent.getActivity(
            this, alarm.id,
            Intent(this, AlarmActivity::class.java).putExtra("alarm", alarm)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The same PendingIntent serves as both the tap action and the full-screen intent. Ongoing
        // keeps the notification from being swiped away while the alarm rings.
        val notification = NotificationCompat.Builder(this, "alarm_channel_id")
            .setContentTitle(alarm.label.ifEmpty { getString(R.string.alarm_menu) })
            .setContentText(formatAlarmTime(System.currentTimeMillis()))
            .setSmallIcon(R.drawable.alarm_unselect)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setFullScreenIntent(pendingIntent, true)
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify("Alarm", alarm.id, notification)
    }

    private fun stopRinging() {
        mediaPlayer?.let {
            // The isPlaying check skips stop for a player whose setup failed. release is still
            // always called.
            if (it.isPlaying) it.stop()
            it.release()
        }
        mediaPlayer = null
        vibrator?.cancel()
        vibrator = null
        alarm?.let {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel("Alarm", it.id)
        }
    }

    override fun onDestroy() {
        stopRinging()
        // This is sent after ringing has stopped. Being local, it reaches only receivers in this
        // app's process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.alarm.alarm.ACTION_ALARM_FINISH"))
        super.onDestroy()
    }
}
