package com.norsadex.wakeupalarm

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.norsadex.wakeupalarm.room.dao.AlarmDao
import com.norsadex.wakeupalarm.room.database.AlarmDatabase
import com.norsadex.wakeupalarm.room.table.Alarm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowPendingIntent
import java.util.Calendar

/** Shared by the alarm tests: a fresh app database, its DAO off the main thread, waits, schedules. */
object AlarmTestSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * The app's database singleton and the view-model factory singleton (which keeps the first
     * test's Application) outlive a test: each test starts on a new, empty database and its own app.
     */
    fun freshDao(): AlarmDao {
        // Clearing both singletons before getDatabase forces a new database and makes the next
        // factory pick up this test's Application.
        AlarmDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        return AlarmDatabase.getDatabase(app).alarmDao()
    }

    /**
     * Room refuses DAO calls on the main thread, so the block runs on an IO thread and the caller
     * blocks until it returns.
     */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Returns the stored row rather than the argument, so the caller gets the id the database
     * assigned. This holds only while nothing else inserts in between.
     */
    fun insert(dao: AlarmDao, alarm: Alarm): Alarm = io { runBlocking { dao.insert(alarm); dao.getLatestAlarm()!! } }

    /**
     * Up to 300 rounds of 20 ms, about 6 s. Each round first runs whatever is posted to the main
     * looper, such as LiveData deliveries.
     */
    fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Waits until the worker that AfterCall.init enqueues at every start has run. */
    fun afterCallStarted() = waitUntil("the after-call start worker") {
        // all on an empty list is true, so this also passes when no such work was enqueued.
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("StartService").get().all { it.state.isFinished }
    }

    fun alarmShadow(): ShadowAlarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /** The alarms scheduled with the system, as the Alarm each one carries. */
    fun scheduled(): List<Pair<Long, Alarm>> = alarmShadow().scheduledAlarms.map {
        // Each PendingIntent's saved intent carries its Alarm under the "alarm" extra.
        it.triggerAtTime to (shadowOf(it.operation) as ShadowPendingIntent).savedIntent.getSerializableExtra("alarm") as Alarm
    }

    /** An alarm at the wall-clock time of cal, in the app's 12-hour form. */
    fun alarmAt(cal: Calendar, repeatDays: List<Int> = emptyList(), id: Int = 0, enabled: Boolean = true, snooze: Boolean = true) =
        Alarm(id, cal.timeInMillis, cal[Calendar.HOUR].let { if (it == 0) 12 else it }, cal[Calendar.MINUTE], cal[Calendar.AM_PM],
            repeatDays, "null", true, snooze, "", enabled)

    /**
     * Seconds and milliseconds are zeroed so expected trigger times fall on whole minutes.
     */
    fun minuteNow(): Calendar = Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }

    fun Calendar.plusDays(days: Int): Calendar = (clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, days) }
}
