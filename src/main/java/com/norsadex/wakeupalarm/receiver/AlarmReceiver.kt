/*
 * Handles an alarm broadcast by passing the Alarm it carries to AlarmService and AlarmActivity,
 * each only when its permission is granted.
 */
package com.norsadex.wakeupalarm.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.Log
import com.norsadex.wakeupalarm.common.checkNotificationPermissions
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.service.AlarmService
import com.norsadex.wakeupalarm.view.activity.AlarmActivity
import java.util.Date

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The intent must carry a Serializable Alarm under "alarm"; a null intent or a missing
        // extra makes this cast throw.
        val alarm = intent?.getSerializableExtra("alarm") as Alarm
        Log.e("call", "onReceive: " + alarm.id + " : " + Date())
        // The two checks are independent, so the service, the screen, both or neither may start.
        if (context.checkNotificationPermissions()) {
            val intentService = Intent(context, AlarmService::class.java)
            intentService.putExtra("alarm", alarm)
            context.startService(intentService)
        }
        if (Settings.canDrawOverlays(context)) {
            val activityIntent = Intent(context, AlarmActivity::class.java)
            activityIntent.putExtra("alarm", alarm)
            // NEW_TASK is required because the activity is started from a receiver's context, not
            // from an activity.
            activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(activityIntent)
        }
    }
}
