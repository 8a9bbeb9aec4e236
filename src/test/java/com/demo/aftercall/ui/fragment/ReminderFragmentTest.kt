/*
 * Robolectric tests of ReminderFragment hosted in a plain AppCompatActivity: saving a reminder,
 * listing reminders per caller, deleting one, and picking its time on the wheel picker. Each test
 * starts with empty tables and exact alarms allowed. It then checks that three places agree: the
 * Room rows read through dao, the fragment's adapter, and the alarms recorded by Robolectric's
 * AlarmManager shadow. save performs the same clicks a user would and drains the main looper, so
 * the stored row and the scheduled alarm are in place before the assertions run.
 */
package com.demo.aftercall.ui.fragment

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.demo.aftercall.R
import com.demo.aftercall.database.ReminderDatabase
import com.demo.aftercall.datetimepicker.WheelPicker
import com.demo.aftercall.model.Reminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both are getters, so each use reads the database and alarm shadow for the current test's
     * application.
     */
    private val dao get() = ReminderDatabase.getInstance(app).reminderDao()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Before
    fun setUp() {
        // Allows exact alarms, which the scheduled alarms asserted below rely on.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The database is a process-wide singleton that outlives each test's application.
        ReminderDatabase.getInstance(app).clearAllTables()
    }

    private fun start(number: String = "5550100"): ReminderFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ReminderFragment().apply { contactNumber = number }
        // commitNow runs the transaction at once, so the fragment's binding and list are ready
        // when start returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun save(fragment: ReminderFragment, title: String) {
        // The create button is clicked before the title is set, then the save button.
        fragment.binding.createReminder.performClick()
        fragment.binding.reminderTitle.setText(title)
        fragment.binding.saveReminder.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savingStoresSchedulesAndTheAlarmPostsTheNotification() {
        val fragment = start()
        // The picker's current date is the time the reminder is saved with.
        val picked = fragment.binding.timePicker.date
        save(fragment, "Call back Ann")

        val stored = dao.getReminderList("5550100").single()
        assertEquals("Call back Ann", stored.title)
        assertEquals(picked, stored.time)
        assertEquals(1, fragment.reminderAdapter.itemCount)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(picked, alarm.triggerAtMs)
        val fired = shadowOf(alarm.operation!!).savedIntent
        assertEquals("Call back Ann", fired.getStringExtra("extra_reminder_name"))
        // The same id is later used as the notification id, which is how the notification is found
        // below.
        assertEquals(stored.id, fired.getIntExtra("extra_reminder_id", -1))

        // Sending the pending intent plays the role of the alarm going off.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(stored.id)
        assertEquals("Call back Ann", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun listShowsOnlyThisCallerAndDeleteRemovesFromStorageListAndSchedule() {
        // A reminder for another number must not appear in this caller's list.
        dao.insert(Reminder().apply { title = "Other"; time = 1; mobileNumber = "5550199" })
        val fragment = start()
        assertEquals(0, fragment.reminderAdapter.itemCount)
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
        save(fragment, "Mine")
        // A new fragment sees the saved reminder, so the list is read from storage.
        assertEquals(1, start().reminderAdapter.itemCount)

        val list = fragment.binding.reminderListView
        val exactly = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(exactly, exactly); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.li_delete)!!.performClick()

        assertTrue(dao.getReminderList("5550100").isEmpty())
        assertEquals(1, dao.getReminderList("5550199").size)
        assertEquals(0, fragment.reminderAdapter.itemCount)
        assertEquals(View.VISIBLE, fragment.binding.emptyView.visibility)
        // Deleting also cancels the reminder's scheduled alarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())
        // Deleted, so the same title and time may be saved again.
        save(fragment, "Mine")
        assertEquals(1, dao.getReminderList("5550100").size)
    }

    @Test
    fun emptyTitleAndDuplicateTimeAreRefused() {
        val fragment = start()
        save(fragment, "")
        assertEquals("Please add reminder title", ShadowToast.getTextOfLatestToast())
        save(fragment, "Twice")
        save(fragment, "Twice")
        assertEquals("Reminder already exists", ShadowToast.getTextOfLatestToast())
        assertEquals(1, dao.getReminderList("5550100").size)
        // Neither refused save scheduled an alarm; only the first "Twice" did.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun draggingTheHourWheelChangesThePickedDate() {
        val fragment = start()
        val tomorrowAtTen = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        fragment.binding.timePicker.setDate(tomorrowAtTen)
        assertEquals(tomorrowAtTen, fragment.binding.timePicker.date)

        // A slow drag up by two rows (40dp each), so no fling.
        val wheel = fragment.binding.timePicker.findViewById<WheelPicker>(R.id.hour_picker)!!
        // Two 40dp rows in pixels; at density 1 that is 80 px.
        val rows = 2 * 40 * app.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 200f, 0))
        // Two seconds between down and move keeps the drag speed low, so the wheel settles without
        // a fling.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 10f, 200f - rows, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 10f, 200f - rows, 0))

        // Starting from hour 10 and dragging up by two rows lands on position 12.
        assertEquals(12, wheel.selectedItemPosition)
        // Two hours is 2 × 3,600,000 = 7,200,000 ms added to the picked date.
        assertEquals(tomorrowAtTen + 2 * 3_600_000L, fragment.binding.timePicker.date)
        // The fragment's selectTime follows the picker's date.
        assertEquals(fragment.binding.timePicker.date, fragment.selectTime)
    }
}
