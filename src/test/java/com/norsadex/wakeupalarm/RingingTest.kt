/*
 * Follows an alarm going off under Robolectric. It covers the broadcast fired through the shadow
 * AlarmManager, AlarmService's sound, vibration and notification, the dismiss and snooze controls
 * of AlarmActivity, and rescheduling after boot through NextAlarmService. setUp works in a fixed
 * order: it empties the database, grants notifications, lets the after-call start worker finish
 * while overlays are refused, and only then allows overlays. Results are read through shadows:
 * started and stopped services, the scheduled alarms with the Alarm in their PendingIntent, the
 * media player, the vibrator and the notification manager.
 */
package com.norsadex.wakeupalarm

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.norsadex.wakeupalarm.AlarmTestSupport.afterCallStarted
import com.norsadex.wakeupalarm.AlarmTestSupport.alarmAt
import com.norsadex.wakeupalarm.AlarmTestSupport.alarmShadow
import com.norsadex.wakeupalarm.AlarmTestSupport.app
import com.norsadex.wakeupalarm.AlarmTestSupport.freshDao
import com.norsadex.wakeupalarm.AlarmTestSupport.insert
import com.norsadex.wakeupalarm.AlarmTestSupport.io
import com.norsadex.wakeupalarm.AlarmTestSupport.minuteNow
import com.norsadex.wakeupalarm.AlarmTestSupport.plusDays
import com.norsadex.wakeupalarm.AlarmTestSupport.scheduled
import com.norsadex.wakeupalarm.AlarmTestSupport.waitUntil
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.room.dao.AlarmDao
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.service.AlarmService
import com.norsadex.wakeupalarm.service.NextAlarmService
import com.norsadex.wakeupalarm.view.activity.AlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import java.util.Calendar

/** An alarm going off (AlarmReceiver, AlarmService, AlarmActivity), snooze, dismiss, and reboot. */
@RunWith(RobolectricTestRunner::class)
class RingingTest {
    /**
     * Reassigned in each setUp from freshDao, so rows from earlier tests never show.
     */
    private lateinit var dao: AlarmDao

    @Before
    fun setUp() {
        dao = freshDao()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The after-call worker of the app's start runs while overlays are not allowed: no call service here.
        afterCallStarted()
        // Set only after the worker has finished, so the worker itself saw overlays refused.
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Opens the ringing screen as the broadcast would, with the Alarm in the alarm extra, and
     * takes it to resumed.
     */
    private fun ringing(alarm: Alarm): ActivityController<AlarmActivity> =
        Robolectric.buildActivity(AlarmActivity::class.java, Intent(app, AlarmActivity::class.java).putExtra("alarm", alarm)).setup()

    /**
     * Sends a down event and an up event 50 ms apart through dispatchTouchEvent, so the view's
     * touch handling runs, not only its click listener.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun scheduledBroadcast_startsWhatThePermissionsAllow() {
        val alarm = alarmAt(minuteNow().plusDays(1), id = 4)
        fun fire(): Pair<String?, String?> {
            // Schedules again on each call, because firing consumes the scheduled entry.
            AlarmScheduler(app).scheduleAlarm(alarm, false)
            alarmShadow().fireAlarm(alarmShadow().scheduledAlarms.single())
            // The condition is true at once, so this is a single idle of the main looper that
            // delivers the broadcast.
            waitUntil("the broadcast") { true }
            // The nextStarted calls consume what they return, so each fire sees only its own
            // starts.
            val started = listOfNotNull(shadowOf(app).nextStartedService, shadowOf(app).nextStartedActivity)
            assertTrue(started.all { (it.getSerializableExtra("alarm") as Alarm).id == 4 })
            val screen = started.find { it.component!!.className == AlarmActivity::class.java.name }
            // The screen is started from a receiver, not from an activity, which Android only
            // allows with FLAG_ACTIVITY_NEW_TASK.
            if (screen != null) assertTrue(screen.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            return started.find { it != screen }?.component?.className to screen?.component?.className
        }
        // With both permissions, the service and the screen start. With overlays refused, only the
        // service starts. With notifications denied and overlays allowed, only the screen starts.
        assertEquals(AlarmService::class.java.name to AlarmActivity::class.java.name, fire())
        ShadowSettings.setCanDrawOverlays(false)
        assertEquals(AlarmService::class.java.name to null, fire())
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        assertEquals(null to AlarmActivity::class.java.name, fire())
    }

    @Test
    fun service_ringsWithNotificationAndStoppingClosesTheScreen() {
        val players = ArrayList<Pair<MediaPlayer, ShadowMediaPlayer>>()
        // Every data source gets default media info, so players can prepare; the listener records
        // each player that is created.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players.add(player to shadow) }
        val alarm = alarmAt(minuteNow(), id = 7).copy(label = "Run")
        val screen = ringing(alarm).get()
        // startCommand runs onStartCommand with flags 0 and start id 1.
        val service = Robolectric.buildService(AlarmService::class.java, Intent(app, AlarmService::class.java).putExtra("alarm", alarm)).create().startCommand(0, 1)

        // The stored "null" sound falls back to the app's own sound when the device has no alarm sound.
        val (player, shadowPlayer) = players.single()
        assertEquals(DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.noti_sound}")), shadowPlayer.dataSource)
        assertTrue(player.isLooping && player.isPlaying)
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        assertTrue(vibrator.isVibrating)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is posted under tag Alarm, with the alarm's id 7 as its id.
        val notification = notifications.getNotification("Alarm", 7)
        assertEquals("alarm_channel_id", notification.channelId)
        // Exactly one channel has been created.
        assertEquals(listOf("alarm_channel_id"), notifications.notificationChannels.map { it.id })
        // Tapping the notification reopens the ringing screen for the same alarm.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AlarmActivity::class.java.name to 7, opens.component!!.className to (opens.getSerializableExtra("alarm") as Alarm).id)

        // Destroying the service releases the player, stops vibration and removes the
        // notification. The screen closes later, hence the wait.
        service.destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowPlayer.state)
        assertFalse(vibrator.isVibrating)
        assertNull(notifications.getNotification("Alarm", 7))
        waitUntil("the ringing screen to close") { screen.isFinishing }
    }

    @Test
    fun dismiss_disablesAOneTimeAlarmAndReschedulesARepeatingOne() {
        val oneTime = insert(dao, alarmAt(minuteNow()))
        AlarmScheduler(app).scheduleAlarm(oneTime, false)
        val screen = ringing(oneTime).get()
        // With no label, the screen shows the alarm_menu string, and the sun icon stands where
        // weather would be.
        assertEquals(app.getString(R.string.alarm_menu), screen.requireViewById<TextView>(R.id.label_text).text)
        assertTrue(screen.requireViewById<View>(R.id.ivSun).isShown)
        tap(screen.requireViewById(R.id.ivDismiss))
        assertTrue(screen.isFinishing)
        // Dismissing stops AlarmService and closes the screen. Switching the row off happens off
        // the main thread, hence the wait.
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        waitUntil("the alarm to be switched off") { !io { dao.getAlarmById(oneTime.id) }!!.isEnable }
        assertTrue(scheduled().isEmpty())

        val now = minuteNow()
        // Repeats on all seven days 1 to 7, at the current minute.
        val daily = insert(dao, alarmAt(now, (1..7).toList()))
        tap(ringing(daily).get().requireViewById(R.id.ivDismiss))
        // The next trigger is the same minute one day later; for example, 06:40 now gives 06:40
        // tomorrow. The one-time alarm is no longer on the list.
        assertEquals(listOf(now.plusDays(1).timeInMillis to daily.id), scheduled().map { it.first to it.second.id })
        assertTrue(io { dao.getAlarmById(daily.id) }!!.isEnable)
    }

    @Test
    fun snooze_stepsFiveToSixtyAndSchedulesThatLater() {
        val alarm = alarmAt(minuteNow(), id = 3)
        val screen = ringing(alarm).get()
        val minus = screen.requireViewById<View>(R.id.ivMinusTime)
        val plus = screen.requireViewById<View>(R.id.ivPlusTime)
        val button = screen.requireViewById<TextView>(R.id.btnSnooze)
        // The snooze starts at its lowest value, so minus is disabled at first.
        assertFalse(minus.isEnabled)
        repeat(12) { plus.performClick() }
        // Going up from 5 in steps of 5, eleven clicks reach 60. Twelve clicks still show 60 with
        // plus disabled, so the top value holds. Nine minus clicks then bring it back to 15.
        assertEquals(app.getString(R.string.snooze_times, "60") to false, button.text.toString() to plus.isEnabled)
        repeat(9) { minus.performClick() }
        assertEquals(app.getString(R.string.snooze_times, "15"), button.text.toString())

        val before = System.currentTimeMillis()
        button.performClick()
        val (at, snoozed) = scheduled().single()
        assertEquals(3, snoozed.id)
        // The snooze lands on a whole minute 15 minutes on. For example, a tap at 10:03:40 gives
        // 10:18:00, which lies after 10:17:40 and no later than 10:18:40.
        assertTrue(at % 60_000 == 0L && at > before + 14 * 60_000 && at <= System.currentTimeMillis() + 15 * 60_000)
        assertEquals(AlarmService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(screen.isFinishing)
        // An alarm with snooze false hides the snooze button.
        assertFalse(alarmAt(minuteNow(), snooze = false).let { ringing(it).get().requireViewById<View>(R.id.btnSnooze).isShown })
    }

    @Test
    fun boot_reschedulesExactlyTheEnabledAlarms() {
        // Two enabled alarms, one and two days ahead, plus a disabled one three days ahead that
        // must not be rescheduled.
        val enabled = listOf(1, 2).map { insert(dao, alarmAt(minuteNow().plusDays(it))).id }
        insert(dao, alarmAt(minuteNow().plusDays(3), enabled = false))
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // peek does not consume, so the same intent is taken just below.
        waitUntil("the boot broadcast") { shadowOf(app).peekNextStartedService() != null }
        val start = shadowOf(app).nextStartedService
        assertEquals(NextAlarmService::class.java.name, start.component!!.className)

        // The service is run with the very intent the boot receiver started.
        val service = Robolectric.buildService(NextAlarmService::class.java, start).create().startCommand(0, 1).get()
        // The service stops itself only when its work is done, so the schedule is complete after
        // this wait.
        waitUntil("the service to stop itself") { shadowOf(service).isStoppedBySelf }
        // The ids are sorted because the order of scheduling is not asserted.
        assertEquals(enabled, scheduled().map { it.second.id }.sorted())
    }
}
