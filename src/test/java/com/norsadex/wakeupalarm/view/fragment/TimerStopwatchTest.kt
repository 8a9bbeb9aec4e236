/*
 * Hosts the Timer and Stopwatch fragments in a plain FragmentActivity with hand-built services. It
 * checks display text, the shared Constant fields, saved laps and notifications as simulated time
 * passes. The application queues the service starts the fragments ask for, and advance() passes
 * each one to the matching service's onStartCommand. It then moves the main looper's clock and
 * delivers again, so starts requested during that time are handled too. The @Before resets shared
 * state before any fragment is built, and the @After puts the frame delay back.
 */
package com.norsadex.wakeupalarm.view.fragment

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.Constant
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.databinding.ItemLapBinding
import com.norsadex.wakeupalarm.model.LapModel
import com.norsadex.wakeupalarm.service.StopwatchService
import com.norsadex.wakeupalarm.service.TimerService
import com.norsadex.wakeupalarm.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The Timer and Stopwatch tabs with their real services: each service start the view models ask
 * for is delivered to the service, and the main looper's clock is advanced to run them.
 */
@RunWith(RobolectricTestRunner::class)
class TimerStopwatchTest {
    // Taken when used, so each test has its own app and services.
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Created lazily, at most once per test, the first time a start is delivered to this service.
     */
    private val timer by lazy { Robolectric.buildService(TimerService::class.java).create() }
    private val stopwatch by lazy { Robolectric.buildService(StopwatchService::class.java).create() }
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val frameDelay = ShadowChoreographer.getFrameDelay()

    @Before
    fun freshState() {
        // Frames then take no time, so the clock moves only as the test lets it.
        ShadowChoreographer.setFrameDelay(Duration.ZERO)
        // The view-model factory singleton would keep an earlier test's app.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Constant outlives a test; the app starts with these.
        Constant.countdownTime = 0L; Constant.totalTimeInSeconds = 0; Constant.isTimerRunning = false; Constant.isTimerPaused = false
        Constant.elapsedTime = 0L; Constant.isStopwatchRunning = false; Constant.isStopwatchPaused = false
    }

    @After
    fun framesAsBefore() = ShadowChoreographer.setFrameDelay(frameDelay)

    /**
     * Each call builds a new host activity, so a fragment added later has a fresh view and must
     * rebuild its state from the services and preferences.
     */
    private fun <F : Fragment> host(fragment: F): F {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Hands every service start asked for to its service, lets ms pass, and again. */
    private fun advance(ms: Long = 0) {
        // Delivering before the clock moves lets a just-requested start begin counting from the
        // current time.
        deliver()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        deliver()
    }

    private fun deliver() {
        while (true) {
            // Idling first lets posted work request further starts; the loop ends when no start is
            // left in the queue.
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(app).nextStartedService ?: return
            (if (intent.component!!.className == TimerService::class.java.name) timer else stopwatch).withIntent(intent).startCommand(0, 1)
        }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Counts only notifications flagged as ongoing; singleOrNull also returns null if there are
     * two.
     */
    private fun ongoing(): Notification? = notifications.allNotifications.singleOrNull { it.flags and Notification.FLAG_ONGOING_EVENT != 0 }

    private fun assertOpensTab(notification: Notification, tab: Int) {
        // The pending intent's saved intent shows which screen and tab a tap would open; -1 means
        // the extra is missing.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(tab, intent.getIntExtra("fragment", -1))
    }

    @Test
    fun timer_countsDown_pauseHoldsTheTime_resumeGoesOn_andItFinishes() {
        val b = host(TimerFragment()).binding!!
        // Five seconds are picked, so the display must read 00:00:05 before any time passes.
        b.secondPicker.value = 5
        b.startButton.performClick()
        advance()
        assertEquals("00:00:05", b.countDownText.text.toString())
        assertTrue(b.countingLayout.isVisible)
        val running = ongoing()!!
        assertEquals(app.getString(R.string.timer_running), running.extras.getString(Notification.EXTRA_TEXT))
        assertOpensTab(running, 2)

        advance(2000)
        assertEquals("00:00:03", b.countDownText.text.toString())
        b.pauseButton.performClick()
        // Ten seconds of pause change nothing: the remaining 3000 ms stays in
        // Constant.countdownTime.
        advance(10_000)
        assertEquals("00:00:03", b.countDownText.text.toString())
        assertEquals(3000L, Constant.countdownTime)
        assertEquals(app.getString(R.string.resume_text), b.startButton.text.toString())

        b.startButton.performClick()
        // After resuming with 3 s left, 1 s shows 00:00:02, and 2 s more reach zero and bring the
        // picker back.
        advance(1000)
        assertEquals("00:00:02", b.countDownText.text.toString())
        advance(2000)
        assertTrue(b.pickerLayout.isVisible)
        assertFalse(Constant.isTimerRunning)
        assertNull(ongoing())
        // The ongoing notification is gone, and exactly one finish notification is left.
        assertEquals(listOf(app.getString(R.string.timer_finish_text)),
            notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) })
    }

    @Test
    fun timer_nothingPickedIsRefused_cancelResetsWithoutTheEndSignal() {
        val b = host(TimerFragment()).binding!!
        // With every picker at 0, Start only shows a toast and requests no service start.
        b.startButton.performClick()
        assertEquals(app.getString(R.string.pick_time), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).peekNextStartedService())

        b.minutePicker.value = 1
        b.startButton.performClick()
        advance(1000)
        assertEquals("00:00:59", b.countDownText.text.toString())
        // Cancelled with 59 s left; two minutes later there are no notifications at all, so no
        // finish signal was sent.
        b.cancelButton.performClick()
        advance(120_000)
        assertTrue(b.pickerLayout.isVisible)
        assertEquals(0L, Constant.countdownTime)
        assertFalse(Constant.isTimerRunning)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun stopwatch_runsPausesResumes_lapsInOrderOutliveTheFragment_resetClears() {
        val b = host(StopWatchFragment()).binding!!
        // Its tick, lap and reset come from the app's own service alone.
        val receivers = shadowOf(app).registeredReceivers.filter { it.broadcastReceiver.javaClass.name.startsWith(StopWatchFragment::class.java.name) }
        // Exactly three such receivers are expected, each registered with RECEIVER_NOT_EXPORTED.
        assertEquals(listOf(true, true, true), receivers.map { it.flags and Context.RECEIVER_NOT_EXPORTED != 0 })
        b.startButton.performClick()
        advance(1500)
        // At 1.5 s the display truncates to whole seconds.
        assertEquals("00 : 00 : 01", b.countDownText.text.toString())
        assertOpensTab(ongoing()!!, 3)
        // The first lap falls at 1500 ms; the second comes 1000 ms later, at 2500 ms in total,
        // matching the values in each LapModel below.
        b.lapButton.performClick()
        advance(1000)
        b.lapButton.performClick()
        // Stopping right after the second lap keeps 2500 ms, and ten more seconds add nothing.
        b.stopButton.performClick()
        advance(10_000)
        assertEquals(2500L, Constant.elapsedTime)
        assertEquals("00 : 00 : 02", b.countDownText.text.toString())
        assertTrue(b.resetButton.isVisible)

        b.startButton.performClick()
        advance(500)
        // Resumed from 2500 ms, 500 ms more makes 3000 ms, so the display shows 3.
        assertEquals("00 : 00 : 03", b.countDownText.text.toString())
        val laps = listOf(LapModel(1, 1500, 1500), LapModel(2, 1000, 2500))
        // Laps are saved in preferences oldest first, which lets them outlive the fragment.
        assertEquals(laps, PreferenceClass(app).getLaps())

        // A new tab instance shows the same laps, newest first, and the running time.
        val again = host(StopWatchFragment()).binding!!
        assertEquals("00 : 00 : 03", again.countDownText.text.toString())
        again.stopwatchRecycler.measure(exactly(1080), exactly(1600))
        again.stopwatchRecycler.layout(0, 0, 1080, 1600)
        // The list shows the same laps newest first.
        assertEquals(listOf("Lap 2", "Lap 1"), (0 until again.stopwatchRecycler.childCount)
            .map { ItemLapBinding.bind(again.stopwatchRecycler.getChildAt(it)).lapNumber.text.toString() })

        again.stopButton.performClick()
        // Reset after stop clears the display to its placeholder text, the lap list, the saved
        // laps, the running flag and the ongoing notification.
        again.resetButton.performClick()
        advance(3000)
        assertEquals(app.getString(R.string.count_down_text), again.countDownText.text.toString())
        assertEquals(0, again.stopwatchRecycler.adapter!!.itemCount)
        assertTrue(PreferenceClass(app).getLaps().isEmpty())
        assertFalse(Constant.isStopwatchRunning)
        assertNull(ongoing())
    }
}
