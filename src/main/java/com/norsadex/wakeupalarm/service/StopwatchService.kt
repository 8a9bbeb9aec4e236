/*
 * State is split between the service and Constant. startTime and laps live here, while the elapsed
 * time and the running and paused flags live in Constant, where the UI reads them. run(from) moves
 * startTime back by from, so elapsedRealtime minus startTime carries on from that value. tick
 * recomputes the time, broadcasts it and reschedules itself on the main looper. STOP freezes the
 * value, RESUME runs from it, LAP appends, and RESET clears everything and stops the service.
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
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.createNotificationChannel
import com.norsadex.wakeupalarm.model.LapModel
import com.norsadex.wakeupalarm.view.activity.MainActivity

/**
 * Runs the stopwatch for StopwatchViewModel's ACTION_* start intents: broadcasts the elapsed time
 * each second, each lap (saved with PreferenceClass.saveLaps) and the reset, keeping Constant's
 * stopwatch state current.
 */
class StopwatchService : Service() {
    private val handler = Handler(Looper.getMainLooper())
    private val preferenceClass by lazy { PreferenceClass(this) }
    /**
     * Laps are held in memory and written through saveLaps after every change. A lap's number is
     * the list size plus one at the moment it is taken.
     */
    private val laps = ArrayList<LapModel>()
    // elapsedRealtime at which the stopwatch read zero.
    private var startTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes
            // do not affect the reading.
            Constant.elapsedTime = SystemClock.elapsedRealtime() - startTime
            sendBroadcast(Intent("com.alarm.stopwatch.BROADCAST_TICK").setPackage(packageName)
                .putExtra("com.alarm.stopwatch.EXTRA_ELAPSED_TIME", Constant.elapsedTime))
            // The next tick is aligned to the next whole second. For example, 2350 ms elapsed
            // gives a 650 ms delay, so the next tick lands at 3000; exactly 3000 gives 1000.
            handler.postDelayed(this, 1000 - Constant.elapsedTime % 1000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel("stopwatch_channel_id", getString(R.string.stopwatch_menu), NotificationManager.IMPORTANCE_LOW)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "com.alarm.stopwatch.ACTION_START" -> {
                // A fresh start also empties the stored laps, so laps from an earlier run are not
                // shown.
                laps.clear()
                preferenceClass.saveLaps(laps)
                run(0L)
            }
            "com.alarm.stopwatch.ACTION_RESUME" -> run(Constant.elapsedTime)
            "com.alarm.stopwatch.ACTION_STOP" -> if (Constant.isStopwatchRunning && !Constant.isStopwatchPaused) {
                // The pending tick is removed first, so no late tick overwrites the frozen value
                // below.
                handler.removeCallbacks(tick)
                // This frozen value is what ACTION_RESUME passes back into run.
                Constant.elapsedTime = SystemClock.elapsedRealtime() - startTime
                Constant.isStopwatchPaused = true
            }
            "com.alarm.stopwatch.ACTION_LAP" -> if (Constant.isStopwatchRunning) {
                // While paused, the live clock keeps moving, so the frozen Constant value is used
                // instead.
                val totalTime = if (Constant.isStopwatchPaused) Constant.elapsedTime else SystemClock.elapsedRealtime() - startTime
                // The lap time is the total minus the previous lap's total. For example, with a
                // first lap at 5000 ms and a total of 12000 ms now, this gives lap 2 with 7000 ms.
                val lap = LapModel(laps.size + 1, totalTime - (laps.lastOrNull()?.totalTime ?: 0L), totalTime)
                laps.add(lap)
                preferenceClass.saveLaps(laps)
                sendBroadcast(Intent("com.alarm.stopwatch.BROADCAST_LAP").setPackage(packageName)
                    .putExtra("com.alarm.stopwatch.EXTRA_LAP_NUMBER", lap.number)
                    .putExtra("com.alarm.stopwatch.EXTRA_LAP_TIME", lap.lapTime)
                    .putExtra("com.alarm.stopwatch.EXTRA_TOTAL_TIME", lap.totalTime))
            }
            "com.alarm.stopwatch.ACTION_RESET" -> {
                // Stopping ticks, clearing Constant and laps, broadcasting the reset and removing
                // notification 3 together leave nothing of the run behind.
                handler.removeCallbacks(tick)
                Constant.elapsedTime = 0L
                Constant.isStopwatchRunning = false
                Constant.isStopwatchPaused = false
                laps.clear()
                preferenceClass.saveLaps(laps)
                sendBroadcast(Intent("com.alarm.stopwatch.BROADCAST_RESET").setPackage(packageName))
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(3)
                // onDestroy follows and removes the tick callback again, which is harmless once it
                // is gone.
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    // Runs on from the given elapsed time.
    private fun run(from: Long) {
        // This clears any pending tick, so a repeated START or RESUME does not leave two tick
        // chains running.
        handler.removeCallbacks(tick)
        // For example, resuming from 4200 ms when elapsedRealtime is 100000 gives a startTime of
        // 95800, so the first tick reads 4200.
        startTime = SystemClock.elapsedRealtime() - from
        Constant.isStopwatchRunning = true
        Constant.isStopwatchPaused = false
        // The notification uses id 3, which RESET cancels. Its tap opens MainActivity with extra
        // "fragment" 3, using request code 3.
        val notification = NotificationCompat.Builder(this, "stopwatch_channel_id")
            .setContentTitle(getString(R.string.stopwatch_notification_title))
            .setSmallIcon(R.drawable.timer_notification_icon)
            .setOngoing(true)
            .setContentIntent(PendingIntent.getActivity(
                this, 3, Intent(this, MainActivity::class.java).putExtra("fragment", 3),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ))
            .build()
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(3, notification)
        // This first run broadcasts the current time at once, then schedules the aligned ticks.
        tick.run()
    }

    override fun onDestroy() {
        // This removes a still-pending tick, so none runs after the service is gone.
        handler.removeCallbacks(tick)
        super.onDestroy()
    }
}
