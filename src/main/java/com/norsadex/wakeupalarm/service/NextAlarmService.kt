package com.norsadex.wakeupalarm.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Started after a reboot: the system forgets scheduled alarms, so every enabled one is scheduled
 * again, then the service stops itself.
 */
class NextAlarmService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Room queries must leave the main thread; this scope is not tied to the service's
        // lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            val scheduler = AlarmScheduler(this@NextAlarmService)
            for (alarm in AlarmDatabase.getDatabase(this@NextAlarmService).alarmDao().getAllEnableAlarms()) {
                scheduler.scheduleAlarm(alarm, false)
            }
            // stopSelf(startId) is ignored if a later start has arrived, so an overlapping reboot
            // start keeps the service alive.
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }
}
