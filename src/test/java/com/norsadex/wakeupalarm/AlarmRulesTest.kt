package com.norsadex.wakeupalarm

import androidx.room.Room
import com.norsadex.wakeupalarm.AlarmTestSupport.alarmAt
import com.norsadex.wakeupalarm.AlarmTestSupport.app
import com.norsadex.wakeupalarm.AlarmTestSupport.io
import com.norsadex.wakeupalarm.AlarmTestSupport.minuteNow
import com.norsadex.wakeupalarm.AlarmTestSupport.plusDays
import com.norsadex.wakeupalarm.AlarmTestSupport.waitUntil
import com.norsadex.wakeupalarm.common.calculateNextAlarmTime
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import com.norsadex.wakeupalarm.room.table.Alarm
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The rules the alarm jobs rest on: when an alarm rings next, and how Room stores and sorts alarms. */
@RunWith(RobolectricTestRunner::class)
class AlarmRulesTest {
    /**
     * A fresh in-memory database for each test instance, closed after the test, so row ids start
     * at 1.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AlarmDatabase::class.java).build()
    private val dao = db.alarmDao()

    @After
    fun close() = db.close()

    @Test
    fun nextAlarmTime_oneTimeDatedAndRepeating() {
        val now = minuteNow()
        // A one-time alarm whose minute has come is not in the future: it rings tomorrow.
        assertEquals(now.plusDays(1).timeInMillis, calculateNextAlarmTime(alarmAt(now)))
        // So does one dated days ago, and its date moves there too.
        assertEquals(now.plusDays(1).timeInMillis, calculateNextAlarmTime(alarmAt(now.plusDays(-5))))
        // checkAlarmDateTime moves a past date forward to the next ring.
        assertEquals(now.plusDays(1).timeInMillis, alarmAt(now.plusDays(-5)).apply { checkAlarmDateTime() }.date)
        // A set date rings on that date; 12 PM is noon.
        val noon = now.plusDays(3).apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0) }
        // HOUR_OF_DAY 12 is noon, not midnight.
        assertEquals(noon.timeInMillis, calculateNextAlarmTime(alarmAt(noon)))
        // A repeating alarm rings on the next of its days at its time.
        val inTwoDays = now.plusDays(2)
        // Repeat days use Calendar.DAY_OF_WEEK values.
        assertEquals(inTwoDays.timeInMillis, calculateNextAlarmTime(alarmAt(now, listOf(inTwoDays[Calendar.DAY_OF_WEEK]))))
        // Repeating only on today, its minute come: next week.
        assertEquals(now.plusDays(7).timeInMillis, calculateNextAlarmTime(alarmAt(now, listOf(now[Calendar.DAY_OF_WEEK]))))
    }

    @Test
    fun dao_sortsAndFiltersEnabledAlarms() {
        fun at(hour: Int, minute: Int, enabled: Boolean) = Alarm(hour = hour, minute = minute, amPm = 0, isEnable = enabled)
        // DAO calls go through io, away from the main thread, where Room rejects queries.
        io { runBlocking { listOf(at(9, 15, true), at(7, 45, false), at(9, 5, true), at(3, 0, true)).forEach { dao.insert(it) } } }

        // Only enabled alarms, ordered by hour and then minute; the disabled 7:45 is dropped.
        assertEquals(listOf(3 to 0, 9 to 5, 9 to 15), io { dao.getAllEnableAlarms() }.map { it.hour to it.minute })
        val all = dao.getAllAlarms()
        // LiveData loads only while observed; observeForever starts the query.
        all.observeForever { }
        waitUntil("the alarm list") { all.value != null }
        // The full list keeps the disabled alarm and is ordered by hour.
        assertEquals(listOf(3, 7, 9, 9), all.value!!.map { it.hour })
        assertEquals(3 to 0, io { runBlocking { dao.getLatestAlarm() } }!!.let { it.hour to it.minute })
        // An unknown id gives null, not an exception.
        assertNull(io { dao.getAlarmById(99) })
    }

    @Test
    fun converters_roundTripRepeatDaysThroughRoom() {
        val days = listOf(listOf(1, 3, 7), emptyList(), null)
        io { runBlocking { days.forEach { dao.insert(Alarm(hour = 1, minute = 0, amPm = 0, repeatDays = it)) } } }
        // Each list comes back as stored, and an empty list stays empty rather than turning into
        // null.
        assertEquals(days, io { (1..3).map { dao.getAlarmById(it)!!.repeatDays } })
    }
}
