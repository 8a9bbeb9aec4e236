/*
 * endTime is the elapsedRealtime at which the countdown reaches zero. START and RESUME derive it
 * from the remaining Constant.countdownTime. Each tick recomputes the remainder from endTime
 * rather than subtracting a second, so late ticks do not drift. PAUSE writes the remainder back to
 * Constant, which is why RESUME can share START's branch. stopTimer clears Constant's timer
 * fields, removes notification 1 and stops the service, both on reaching zero and on FINISH.
 */
package com.norsadex.wakeupalarm.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.createNotificationChannel
import com.norsadex.wakeupalarm.view.activity.MainActivity

/**
 * Counts Constant.countdownTime down, broadcasting the time left each second, and tells the Timer
 * tab (BROADCAST_STOP) and the user (a notification with sound) when it reaches zero. Driven by
 * the ACTION_TIMER_* start intents of TimerViewModel; ACTION_TIMER_FINISH only cancels.
 */
class TimerService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private var endTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            Constant.countdownTime = endTime - SystemClock.elapsedRealtime()
            // Zero or below means time is up, including a tick that ran late. For the delay below,
            // 4350 ms left gives 4349 % 1000 + 1 = 350 ms, so the next tick sees 4000; exactly
            // 4000 left waits 1000.
            if (Constant.countdownTime > 0) {
                sendBroadcast(Intent("com.alarm.timer.BROADCAST_COUNTDOWN").setPackage(packageName)
                    .putExtra("com.alarm.timer.EXTRA_COUNTDOWN_TIME", Constant.countdownTime))
                // Next tick when the shown whole second changes.
                handler.postDelayed(this, (Constant.countdownTime - 1) % 1000 + 1)
            } else {
                // stopTimer runs first, clearing Constant and the ongoing notification 1. The
                // finish notification then uses id 2, which that cancel does not touch.
                stopTimer()
                sendBroadcast(Intent("com.alarm.timer.BROADCAST_STOP").setPackage(packageName))
                // This is posted on the high-importance finish channel. DEFAULT_ALL requests the
                // default sound, vibration and lights, and auto-cancel removes it once tapped.
                val notification = NotificationCompat.Builder(this@TimerService, "timer_finish_channel_id")
                    .setContentTitle(getString(R.string.timer_notification_title))
                    .setContentText(getString(R.string.timer_finish_text))
                    .setSmallIcon(R.drawable.timer_notification_icon)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(tabIntent())
                    .build()
                notificationManager().notify(2, notification)
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Two channels are created: a low-importance one for the silent ongoing countdown and a
        // high-importance one for the finish alert.
        createNotificationChannel("timer_channel_id", getString(R.string.timer_menu), NotificationManager.IMPORTANCE_LOW)
        createNotificationChannel("timer_finish_channel_id", getString(R.string.timer_finish_text), NotificationManager.IMPORTANCE_HIGH)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.alarm.timer.ACTION_TIMER_START", "com.alarm.timer.ACTION_TIMER_RESUME" -> {
                // Any pending tick is removed, so a repeated START or RESUME keeps a single tick
                // chain.
                handler.removeCallbacks(tick)
                // For example, 90000 ms left when elapsedRealtime is 1000000 gives an endTime of
                // 1090000.
                endTime = SystemClock.elapsedRealtime() + Constant.countdownTime
                Constant.isTimerRunning = true
                Constant.isTimerPaused = false
                val notification = NotificationCompat.Builder(this, "timer_channel_id")
                    .setContentTitle(getString(R.string.timer_notification_title))
                    .setContentText(getString(R.string.timer_running))
                    .setSmallIcon(R.drawable.timer_notification_icon)
                    .setOngoing(true)
                    .setContentIntent(tabIntent())
                    .build()
                // Ongoing notification id 1 is the one stopTimer cancels.
                notificationManager().notify(1, notification)
                // This first run broadcasts the remainder at once, then schedules the following
                // ticks.
                tick.run()
            }
            "com.alarm.timer.ACTION_TIMER_PAUSE" -> if (Constant.isTimerRunning && !Constant.isTimerPaused) {
                // Only a running, unpaused timer gets here. A second PAUSE would otherwise
                // recompute from the old endTime and lose the paused interval.
                handler.removeCallbacks(tick)
                // This remainder is what START or RESUME later turns back into a new endTime.
                Constant.countdownTime = endTime - SystemClock.elapsedRealtime()
                Constant.isTimerPaused = true
                sendBroadcast(Intent("com.alarm.timer.BROADCAST_PAUSE").setPackage(packageName))
            }
            "com.alarm.timer.ACTION_TIMER_FINISH" -> stopTimer()
        }
        // START_NOT_STICKY means the system does not restart the service after killing the
        // process, so a running countdown is not resumed on its own.
        return START_NOT_STICKY
    }

    private fun stopTimer() {
        handler.removeCallbacks(tick)
        Constant.countdownTime = 0L
        // totalTimeInSeconds is cleared along with the countdown, so the Timer tab's total and
        // remainder stay in step.
        Constant.totalTimeInSeconds = 0
        Constant.isTimerRunning = false
        Constant.isTimerPaused = false
        notificationManager().cancel(1)
        // onDestroy follows and removes the tick again, so nothing is left posted to the main
        // looper.
        stopSelf()
    }

    /**
     * Both timer notifications share this intent, with request code 2 and extra "fragment" 2.
     * FLAG_UPDATE_CURRENT reuses the one PendingIntent for both.
     */
    private fun tabIntent(): PendingIntent = PendingIntent.getActivity(
        this, 2, Intent(this, MainActivity::class.java).putExtra("fragment", 2),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    private fun notificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override fun onDestroy() {
        // This removes a still-pending tick, so it cannot touch Constant after the service is
        // gone.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
