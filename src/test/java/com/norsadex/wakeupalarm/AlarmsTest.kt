/*
 * Drives the alarm screens under Robolectric, each test on a new, empty database. It covers
 * SetAlarmActivity saving a new or edited alarm, its label dialog and its round trip to
 * RepeatActivity, and AlarmFragment listing, toggling and deleting alarms. Each test checks two
 * things: the rows read back through the DAO, and the system schedule read from the shadow
 * AlarmManager. It polls with waitUntil because saving and scheduling finish off the main thread.
 * List tests put the fragment in plain AppCompatActivity hosts, and tearDown takes each host
 * through pause, stop and destroy.
 */
package com.norsadex.wakeupalarm

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.AlarmTestSupport.alarmAt
import com.norsadex.wakeupalarm.AlarmTestSupport.app
import com.norsadex.wakeupalarm.AlarmTestSupport.freshDao
import com.norsadex.wakeupalarm.AlarmTestSupport.insert
import com.norsadex.wakeupalarm.AlarmTestSupport.io
import com.norsadex.wakeupalarm.AlarmTestSupport.minuteNow
import com.norsadex.wakeupalarm.AlarmTestSupport.plusDays
import com.norsadex.wakeupalarm.AlarmTestSupport.scheduled
import com.norsadex.wakeupalarm.AlarmTestSupport.waitUntil
import com.norsadex.wakeupalarm.alarm.AlarmScheduler
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.databinding.ActivityRepeatBinding
import com.norsadex.wakeupalarm.databinding.AdapterDaySelectorBinding
import com.norsadex.wakeupalarm.room.dao.AlarmDao
import com.norsadex.wakeupalarm.room.table.Alarm
import com.norsadex.wakeupalarm.view.activity.RepeatActivity
import com.norsadex.wakeupalarm.view.adapter.AlarmAdapter
import com.norsadex.wakeupalarm.view.activity.SetAlarmActivity
import com.norsadex.wakeupalarm.view.dialog.LocationPermissionDialog
import com.norsadex.wakeupalarm.view.fragment.AlarmFragment
import com.norsadex.wakeupalarm.viewModel.SelectionViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The alarm list (AlarmFragment) and setting or editing an alarm (SetAlarmActivity, RepeatActivity). */
@RunWith(RobolectricTestRunner::class)
class AlarmsTest {
    /**
     * Reassigned in every setUp from freshDao. Tests insert through it and read back what the
     * screens saved.
     */
    private lateinit var dao: AlarmDao
    /**
     * Only the hosts built by showList are collected here. Activities built directly in a test are
     * left in whatever state the test leaves them.
     */
    private val hosts = ArrayList<ActivityController<AppCompatActivity>>()

    /**
     * Runs each host's lifecycle down to destroy, in the order the hosts were added.
     */
    @After
    fun tearDown() = hosts.forEach { it.pause().stop().destroy() }

    /**
     * Must run before any screen is built, because the singletons are reset and permissions
     * granted here.
     */
    @Before
    fun setUp() {
        // BasicActivity applies the stored (dark) theme; with it already set, no screen is re-created.
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES)
        // The reset happens before anything asks for the database, so no row from an earlier test
        // can appear in this one.
        dao = freshDao()
        // Granted so that switching an alarm on needs no notification prompt;
        // list_toggleOffCancelsAndToggleOnWithoutPermissionAsks denies it on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Only enabled alarms come back, so a row saved with isEnable false would not be counted here.
     */
    private fun stored() = io { dao.getAllEnableAlarms() }
    /**
     * Returns one lookup per id, in the given order, with null where the row is gone; the delete
     * test counts those nulls.
     */
    private fun all(vararg ids: Int) = io { ids.map { dao.getAlarmById(it) } }

    @Test
    fun setAlarm_newAlarmIsStoredAndScheduled() {
        // setup() takes the activity to resumed, so the pickers and the Done icon are live.
        val activity = Robolectric.buildActivity(SetAlarmActivity::class.java).setup().get()
        activity.binding.hourPicker.value = 7
        activity.binding.minutePicker.value = 30
        // statePicker 0 is expected back as amPm 0, which Calendar.AM_PM uses for AM.
        activity.binding.statePicker.value = 0
        activity.binding.doneIcon.performClick()
        // Location is not granted: Done asks for it first; declining goes on to save.
        waitUntil("the location prompt") { activity.supportFragmentManager.fragments.any { it is LocationPermissionDialog } }
        // single() also proves the prompt was added exactly once.
        val ask = activity.supportFragmentManager.fragments.filterIsInstance<LocationPermissionDialog>().single()
        ask.dialog!!.requireViewById<View>(R.id.btnCancel).performClick()

        // The wait is on the schedule; the stored row is read only after it.
        waitUntil("the alarm to be scheduled") { scheduled().isNotEmpty() }
        val saved = stored().single()
        assertEquals(listOf(7, 30, 0, true), listOf(saved.hour, saved.minute, saved.amPm, saved.isEnable))
        assertEquals(emptyList<Int>(), saved.repeatDays)
        // The expected trigger is today at 07:30 if that is still ahead, otherwise tomorrow. For
        // example, at 08:10 the alarm is expected at 07:30 the next day.
        val next = minuteNow().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30) }
        if (next.timeInMillis <= System.currentTimeMillis()) next.add(Calendar.DAY_OF_YEAR, 1)
        // Time and id are compared together, so both a wrong time and a schedule for another row
        // fail. The id comes from the Alarm carried in the PendingIntent.
        assertEquals(next.timeInMillis to saved.id, scheduled().single().let { it.first to it.second.id })
        waitUntil("the time toast") { ShadowToast.getLatestToast() != null }
        assertTrue(activity.isFinishing)
        // The single prompt shown is counted once; other tests set this count to 2 to skip the
        // prompt.
        assertEquals(1, PreferenceClass(app).countLocationPermission)
    }

    @Test
    fun setAlarm_theLocationPromptOutlivesARecreatedScreen() {
        // The controller is kept, not just the activity, because recreate replaces the activity it
        // holds.
        val screen = Robolectric.buildActivity(SetAlarmActivity::class.java).setup()
        screen.get().binding.doneIcon.performClick()
        waitUntil("the location prompt") { screen.get().supportFragmentManager.fragments.any { it is LocationPermissionDialog } }
        // After recreate, screen.get() is the new activity, so the check sees the dialog fragment
        // restored by its fragment manager.
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is LocationPermissionDialog })
    }

    @Test
    fun setAlarm_editKeepsTheIdAndSchedulesTheChangedTime() {
        // insert returns the row read back through getLatestAlarm, so the alarm carries its
        // generated id into the intent extra.
        val alarm = insert(dao, alarmAt(minuteNow(), listOf(Calendar.MONDAY)).copy(label = "Gym"))
        // The location prompt has been shown twice already: Done saves at once.
        PreferenceClass(app).countLocationPermission = 2
        val activity = Robolectric.buildActivity(SetAlarmActivity::class.java,
            Intent(app, SetAlarmActivity::class.java).putExtra("alarm", alarm)).setup().get()
        // The screen opened with an alarm extra shows the edit title and the stored label.
        assertEquals(app.getString(R.string.edit_alarm), activity.binding.titleText.text)
        assertEquals("Gym", activity.binding.labelText.text)
        // The % 60 keeps the picker in range: minute 59 becomes 0.
        activity.binding.minutePicker.value = (alarm.minute + 1) % 60
        activity.binding.doneIcon.performClick()

        // Polls that one id, so the wait ends only when the row itself carries the new minute.
        waitUntil("the edit to be saved") { all(alarm.id).single()!!.minute == (alarm.minute + 1) % 60 }
        // single() shows the edit updated the row in place instead of adding a second one.
        val saved = stored().single()
        assertEquals(listOf(alarm.id, "Gym", listOf(Calendar.MONDAY)), listOf(saved.id, saved.label, saved.repeatDays))
        waitUntil("the alarm to be scheduled") { scheduled().isNotEmpty() }
        assertEquals(alarm.id, scheduled().single().second.id)
    }

    @Test
    fun setAlarm_emptyLabelIsRefused() {
        val activity = Robolectric.buildActivity(SetAlarmActivity::class.java).setup().get()
        // Tapping the label row opens the dialog that ShadowDialog.getLatestDialog returns next.
        activity.binding.labelLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val edit = dialog.requireViewById<TextView>(R.id.text_edit)
        // Text made only of spaces is refused: the toast appears and the dialog stays open.
        edit.text = "   "
        dialog.requireViewById<View>(R.id.ok_btn).performClick()
        assertEquals(app.getString(R.string.empty_label_edit_box_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // Surrounding spaces are trimmed, so " Gym " is shown as "Gym" and the dialog closes.
        edit.text = " Gym "
        dialog.requireViewById<View>(R.id.ok_btn).performClick()
        assertEquals("Gym", activity.binding.labelText.text)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun setAlarm_repeatScreenSetsTheSavedDays_andNeverClearsThem() {
        // With the count at 2, Done saves without the location prompt.
        PreferenceClass(app).countLocationPermission = 2
        val activity = Robolectric.buildActivity(SetAlarmActivity::class.java).setup().get()
        val b = activity.binding
        // Taps Repeat, chooses on the Repeat screen and goes back; gives the days it was opened with.
        fun repeat(choose: ActivityRepeatBinding.() -> Unit): List<Int> {
            b.repeatLayout.performClick()
            // The intent SetAlarmActivity started is taken from the shadow and built into a real
            // RepeatActivity.
            val open = shadowOf(activity).nextStartedActivityForResult.intent
            val screen = Robolectric.buildActivity(RepeatActivity::class.java, open).setup().get()
            screen.binding.choose()
            screen.onBackPressedDispatcher.onBackPressed()
            // Hands the screen's result back as the system would after the back press.
            shadowOf(activity).receiveResult(open, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            // The repeat_days extra is what SetAlarmActivity sent, so it reports the days held
            // before this choice.
            return open.getIntegerArrayListExtra("repeat_days")!!
        }
        fun weekdayRow(): List<Int> = b.recyclerViewWeekdays.run {
            // The row has no size until it is measured and laid out; without this it has no
            // children to read.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 400)
            (0 until childCount).filter { AdapterDaySelectorBinding.bind(getChildAt(it)).tvDay.isSelected }.map { it + 1 }
        }

        // The first opening carries no days. Choosing Monday and Friday then gives the list [2, 6]
        // and the text "Every Mon, Fri".
        assertEquals(emptyList<Int>(), repeat { mondayCheck.performClick(); fridayCheck.performClick() })
        assertEquals(listOf(Calendar.MONDAY, Calendar.FRIDAY), weekdayRow())
        assertEquals("Every Mon, Fri", b.tvSelectedDay.text.toString())
        // This opening carries Monday and Friday. Choosing Never clears them from the row and from
        // the text.
        assertEquals(listOf(Calendar.MONDAY, Calendar.FRIDAY), repeat { neverCheck.performClick() })
        assertEquals(emptyList<Int>(), weekdayRow())
        assertFalse(b.tvSelectedDay.text.startsWith("Every"))

        // Days chosen after a Never choice are still taken up, and they are what Done stores.
        repeat { mondayCheck.performClick(); wednesdayCheck.performClick() }
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), weekdayRow())
        b.doneIcon.performClick()
        waitUntil("the alarm to be scheduled") { scheduled().isNotEmpty() }
        assertEquals(listOf(Calendar.MONDAY, Calendar.WEDNESDAY), stored().single().repeatDays)
    }

    private fun showList(): Pair<AppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().also { hosts.add(it) }.get()
        // commitNow creates the fragment's view before returning, so the RecyclerView can be found
        // at once.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AlarmFragment()).commitNow()
        return host to host.requireViewById<RecyclerView>(R.id.alarmRecycler)
    }

    private fun rows(list: RecyclerView, count: Int): List<View> {
        waitUntil("$count rows") {
            // Each poll lays the list out again, because the RecyclerView only creates row views
            // during layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            // isShown also requires the empty-state swap to have happened, not only the rows to
            // exist.
            list.isShown && list.childCount == count
        }
        // Children come in layout order, which matches adapter order as long as every row fits in
        // the 2400 height.
        return (0 until count).map { list.getChildAt(it) }
    }

    /**
     * Used as a child index, so the tests do not depend on the order in which the list sorts its
     * alarms.
     */
    private fun rowOf(list: RecyclerView, alarm: Alarm) = (list.adapter as AlarmAdapter).alarms.indexOfFirst { it.id == alarm.id }

    @Test
    fun list_showsStoredAlarmsOrEmptyStateAndOpensEdit() {
        val (host, list) = showList()
        // Before any insert, the fragment shows the no-data layout.
        waitUntil("the empty state") { host.requireViewById<View>(R.id.no_data_layout).isShown }
        val morning = minuteNow().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 5) }
        insert(dao, alarmAt(morning, listOf(Calendar.MONDAY)))
        // morning is changed in place; this is safe because alarmAt already read the 07:05 values
        // for the first row.
        insert(dao, alarmAt(morning.apply { set(Calendar.HOUR_OF_DAY, 21) }, enabled = false))

        val rows = rows(list, 2)
        assertFalse(host.requireViewById<View>(R.id.no_data_layout).isShown)
        // 21:05 is shown as "09 : 05 PM", with a zero-padded hour and spaces around the colon.
        assertEquals(listOf("07 : 05 AM", "09 : 05 PM"), rows.map { it.requireViewById<TextView>(R.id.alarm_time_text).text.toString() })
        assertEquals(listOf(true, false), rows.map { it.requireViewById<Switch>(R.id.alarm_on_off_switch).isChecked })

        rows[1].performClick()
        val edit = shadowOf(host).nextStartedActivity
        assertEquals(SetAlarmActivity::class.java.name, edit.component!!.className)
        // 9 is the 12-hour hour of 21:05, as alarmAt stores it.
        assertEquals(9, (edit.getSerializableExtra("alarm") as Alarm).hour)
    }

    @Test
    fun list_toggleOffCancelsAndToggleOnWithoutPermissionAsks() {
        val on = insert(dao, alarmAt(minuteNow().plusDays(1)))
        val off = insert(dao, alarmAt(minuteNow().plusDays(2), enabled = false))
        // Only the enabled alarm is put on the schedule, so switching it off has exactly one entry
        // to cancel.
        AlarmScheduler(app).scheduleAlarm(on, false)
        val (_, list) = showList()
        val rows = rows(list, 2)

        // The switch is found by alarm id rather than by row position.
        rows[rowOf(list, on)].requireViewById<Switch>(R.id.alarm_on_off_switch).performClick()
        waitUntil("the alarm to be switched off") { !all(on.id).single()!!.isEnable }
        waitUntil("the schedule to be cancelled") { scheduled().isEmpty() }

        // Permission is denied only after the rows exist. Switching the disabled alarm on must
        // then show the notification dialog and leave the row unchanged and unscheduled.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        rows[rowOf(list, off)].requireViewById<Switch>(R.id.alarm_on_off_switch).performClick()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.notificationGroup))
        assertFalse(all(off.id).single()!!.isEnable)
        assertTrue(scheduled().isEmpty())
    }

    @Test
    fun list_multiSelectDeleteRemovesExactlyTheSelected() {
        // Three alarms, one, two and three days ahead, are each stored and scheduled, so the
        // deletion can be checked in both places.
        val ids = (1..3).map { insert(dao, alarmAt(minuteNow().plusDays(it))).also { a -> AlarmScheduler(app).scheduleAlarm(a, false) }.id }
        val (host, list) = showList()
        val rows = rows(list, 3)
        // A finger held on the row past the long-press time, then lifted.
        rows[0].onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // Moves the main looper's clock past the long-press timeout, so the long press fires
        // before the UP event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        rows[0].onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // Rows are fetched again because entering selection mode may rebind them. Tapping the
        // third row adds it to the selection.
        rows(list, 3)[2].performClick()
        assertTrue(rows(list, 3).all { it.requireViewById<CheckBox>(R.id.selection_check).isShown })
        // Two are selected: the first row by the long press and the third by the tap.
        assertEquals(2, ViewModelProvider(host)[SelectionViewModel::class.java].totalSelection.value)

        // The middle row, left unselected, is the one expected to survive.
        val kept = (list.adapter as AlarmAdapter).alarms[1].id
        // Sends the confirm broadcast with delete_confirm true, made explicit to the app's
        // package.
        app.sendBroadcast(Intent("com.alarm.BROADCAST_DELETE_ALARM").setPackage(app.packageName).putExtra("delete_confirm", true))
        // The wait ends when exactly one of the three ids still has a row.
        waitUntil("the selected alarms to be deleted") { all(*ids.toIntArray()).count { it != null } == 1 }
        assertEquals(listOf(kept), all(*ids.toIntArray()).filterNotNull().map { it.id })
        // The deleted alarms are also gone from the system schedule.
        assertEquals(listOf(kept), scheduled().map { it.second.id })
        assertEquals(0, ViewModelProvider(host)[SelectionViewModel::class.java].totalSelection.value)
    }
}
