/*
 * Covers the splash routing and the home screen: its tabs, back handling, rating and exit dialogs,
 * first-start seeding, alarm selection, permission prompts and a subscriber's view. home() grants
 * the notification and phone permissions before building MainActivity, then idles the looper so
 * work posted at start has run. Tabs are switched through the bottom navigation and read back from
 * the fragment container, and next screens are taken one at a time from the application's queue.
 * The seeding and deletion tests start from a DAO from AlarmTestSupport.freshDao. They poll, with
 * real sleeps and idling, until the stored data appears.
 */
package com.norsadex.wakeupalarm.view.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.AlarmTestSupport
import com.norsadex.wakeupalarm.view.dialog.ExitDialog
import com.norsadex.wakeupalarm.view.dialog.PermissionAlertDialog
import com.norsadex.wakeupalarm.view.dialog.RatingDialog
import com.norsadex.wakeupalarm.view.fragment.AlarmFragment
import com.norsadex.wakeupalarm.view.fragment.StopWatchFragment
import com.norsadex.wakeupalarm.view.fragment.TimerFragment
import com.norsadex.wakeupalarm.view.fragment.WorldClockFragment
import com.willy.ratingbar.ScaleRatingBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferenceClass(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Takes the most recently started activity off the queue and returns its class name, or null
     * if nothing was started.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity?.component?.className

    private fun home(intent: Intent? = null): MainActivity {
        // Granted first, so home does not stop at the permission prompts that the prompt tests
        // below trigger by leaving them ungranted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The fragment now in the container, or null before any is added.
     */
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun MainActivity.openTab(item: Int): Fragment? {
        // Setting selectedItemId runs the navigation listener as a tap would, and idling lets the
        // fragment transaction commit.
        binding.bottomNavigation.selectedItemId = item
        idle()
        return shown(this)
    }

    @Test
    fun aFirstRunGoesToTheConsentScreenAndALaterRunStraightHome() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(PolicyActivity::class.java.name, nextScreen())

        // With consent saved and the overlay counter untouched, the overlay screen comes next.
        preferences.isPrivacyAccepted = true
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(OverlayPermissionActivity::class.java.name, nextScreen())

        // An overlay counter of 2 skips the overlay screen and goes to language selection.
        preferences.countOverlayPermissionConsentCount = 2
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(LanguageActivity::class.java.name, nextScreen())

        // A saved language name completes the chain, and the splash goes straight home.
        preferences.languageName = "English"
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun eachTabLoadsItsScreenAndTitleAndTheAddIconFollowsTheTab() {
        val main = home()
        assertTrue(shown(main) is AlarmFragment)
        // On the alarm tab the add icon opens the set-alarm screen; on the world clock tab, as
        // checked next, it opens the city list.
        main.binding.addIcon.performClick()
        assertEquals(SetAlarmActivity::class.java.name, nextScreen())

        assertTrue(main.openTab(R.id.nav_world_clock) is WorldClockFragment)
        assertEquals(main.getString(R.string.world_clock_menu), main.binding.titleText.text)
        main.binding.addIcon.performClick()
        assertEquals(CityActivity::class.java.name, nextScreen())

        assertTrue(main.openTab(R.id.nav_timer) is TimerFragment)
        assertTrue(main.openTab(R.id.nav_stopwatch) is StopWatchFragment)
        assertEquals(main.getString(R.string.stopwatch_menu), main.binding.titleText.text)

        main.binding.settingIcon.performClick()
        assertEquals(SettingsActivity::class.java.name, nextScreen())

        // An unknown tab number opens the alarms, and the other tabs still open from there.
        val other = home(Intent(app, MainActivity::class.java).putExtra("fragment", 7))
        assertTrue(shown(other) is AlarmFragment)
        assertTrue(other.openTab(R.id.nav_world_clock) is WorldClockFragment)
    }

    @Test
    fun leavingHomeStopsThePunchlineLoop() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        // punchlineJob is private, so it is read by reflection; renaming the field breaks this
        // test.
        val loop = MainActivity::class.java.getDeclaredField("punchlineJob").apply { isAccessible = true }.get(screen.get()) as Job
        // The screen passes through pause and stop to destroy, and by the end the job must be
        // cancelled.
        screen.pause().stop().destroy()
        assertTrue(loop.isCancelled)
    }

    @Test
    fun backLeavesATabThenAsksForARatingOrToQuitOnceRated() {
        val main = home()
        main.openTab(R.id.nav_timer)
        // Back from a tab other than alarms returns to the alarm tab instead of leaving.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(shown(main) is AlarmFragment)

        main.onBackPressedDispatcher.onBackPressed()
        // Back on the alarm tab shows the rating dialog while isRated is false, and the exit
        // dialog once it is true.
        assertTrue(ShadowDialog.getLatestDialog() is RatingDialog)
        preferences.isRated = true
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is ExitDialog)
    }

    @Test
    fun aRatingBelowFourAsksForFeedbackAndFourOrMoreOpensTheStorePage() {
        val main = home()
        // Resets isRated so each call gets the rating dialog, optionally taps a star, presses rate
        // and returns the next started intent.
        fun rate(stars: Int?): Intent {
            preferences.isRated = false
            main.onBackPressedDispatcher.onBackPressed()
            val dialog = ShadowDialog.getLatestDialog() as RatingDialog
            // The bar is measured and laid out so its star children have positions; a touch down
            // at the centre of child stars - 1 picks that star.
            if (stars != null) dialog.requireViewById<ScaleRatingBar>(R.id.rating_bar).apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                layout(0, 0, measuredWidth, measuredHeight)
                val x = getChildAt(stars - 1).let { (it.left + it.right) / 2f }
                dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10f, 0))
            }
            dialog.requireViewById<View>(R.id.rate_btn).performClick()
            assertTrue(preferences.isRated)
            return shadowOf(app).nextStartedActivity
        }
        // Two stars lead to an email intent asking for feedback.
        assertEquals(Intent.ACTION_SENDTO, rate(2).action)
        // With no touch the bar keeps its starting rating, which the dialog treats like four or
        // more and so opens the store page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}"), rate(null).data)
    }

    @Test
    fun theFirstStartSeedsThreeAlarmsAndThreeCitiesOnce() {
        // Starts from a fresh DAO, so the seeded rows are the only alarms.
        val dao = AlarmTestSupport.freshDao()
        home()
        // Polls for up to five seconds of real time, sleeping 20 ms and idling each round, until
        // isFirstTime reads true.
        val deadline = System.currentTimeMillis() + 5000
        while (!preferences.isFirstTime && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        // A second start must not seed again, so exactly three alarms remain.
        home()
        assertEquals(listOf(6 to 0, 6 to 30, 7 to 0), runBlocking(Dispatchers.IO) { dao.getAllEnableAlarms() }.map { it.hour to it.minute })
        // Scheduled alarms are sorted by minute of the day (6:30 gives 390), so the order matches
        // however they were scheduled.
        assertEquals(listOf(6 to 0, 6 to 30, 7 to 0), AlarmTestSupport.scheduled().map { it.second.hour to it.second.minute }.sortedBy { it.first * 60 + it.second })
        // Compared as a set, because the city order is not asserted.
        assertEquals(setOf("New Delhi", "London", "Sydney"), preferences.cityNameList.toSet())
    }

    @Test
    fun selectedAlarmsAreCountedInTheTitleAndDeletedOnConfirm() {
        val dao = AlarmTestSupport.freshDao()
        val main = home()
        val list = main.requireViewById<RecyclerView>(R.id.alarmRecycler)
        // The list is measured and laid out again on every poll, because new rows appear only
        // after layout; three children means the seeded alarms are bound.
        AlarmTestSupport.waitUntil("the seeded alarms") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 2400)
            list.childCount == 3
        }
        // A long click starts selection mode with one alarm selected, which the title then counts.
        list.getChildAt(0).performLongClick()
        idle()
        assertEquals("1 " + main.getString(R.string.select_text), main.binding.titleText.text.toString())
        main.binding.deleteAlarmIcon.performClick()
        // Confirming the dialog deletes the selected alarm, and the title goes back to the alarm
        // tab's.
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.ok_btn).performClick()
        AlarmTestSupport.waitUntil("the alarm to be deleted") { AlarmTestSupport.io { dao.getAllEnableAlarms() }.size == 2 }
        assertEquals(main.getString(R.string.alarm_menu), main.binding.titleText.text.toString())
    }

    @Test
    fun grantInThePermissionPromptAnswersYesAlone() {
        // Built without granting permissions, so home shows the permission prompt.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val prompt = main.supportFragmentManager.findFragmentByTag("permission_alert_dialog") as PermissionAlertDialog
        val answers = ArrayList<Boolean>()
        // The callback is replaced to record answers; Grant must send exactly one true and nothing
        // else.
        prompt.setCallBack { answers.add(it) }
        prompt.dialog!!.requireViewById<View>(R.id.btnGrant).performClick()
        idle()
        assertEquals(listOf(true), answers)
    }

    @Test
    fun permissionsRefusedTwiceSendTheUserToTheSettingsGuide() {
        // With both refusal counters at 2, home shows the settings guide instead of asking again.
        preferences.countNotificationPermissionDialog = 2
        preferences.countPhoneCallPermissionDialog = 2
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("permission_settings_guide_dialog"))
    }

    @Test
    fun aSubscriberSeesNoPremiumButtonNorAdArea() {
        // Idling first lets the start-up subscription re-check run, so it cannot clear the flag
        // set on the next line.
        idle()
        com.demo.aftercall.PreferencesManager(app).setSubscribed(true)
        val main = home()
        assertEquals(View.GONE, main.binding.premium.visibility)
        assertEquals(View.GONE, main.binding.adLayout.visibility)
    }
}
