/*
 * Robolectric tests of the after-call flow: phone state broadcasts reaching PhoneCallService and
 * its receivers, the AfterCallActivity they start, and that screen's header, tabs and outgoing
 * intents. phoneState sends the system broadcast and drains the main looper. startedScreen and
 * nextStarted take the next activity intent Robolectric recorded. open builds the screen for a
 * number and lets it settle, and tab selects a pager page by title and returns its view. Because
 * each recorded intent is taken once, in order, every assertion sees the intent its own action
 * caused, and assertNull shows that nothing was started.
 */
package com.demo.aftercall.ui

import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.demo.aftercall.AfterCall
import com.demo.aftercall.R
import com.demo.aftercall.receiver.CallNotificationListener
import com.demo.aftercall.services.PhoneCallService
import com.demo.aftercall.utils.CommonUtils
import com.norsadex.wakeupalarm.AlarmTestSupport.afterCallStarted
import com.norsadex.wakeupalarm.view.activity.SetAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AfterCallActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs main looper work due within the next half second, so delayed posts made while the
     * screen or a page starts have run before the test looks.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun phoneState(state: String, number: String? = null) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            .putExtra(TelephonyManager.EXTRA_STATE, state)
            .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number))
        // Broadcasts are delivered through the main looper, so idling makes every receiver run
        // before phoneState returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startedScreen(): Intent {
        val intent = shadowOf(app).nextStartedActivity
        // This both takes the intent and fails the test if the next started activity is any other
        // screen.
        assertEquals(AfterCallActivity::class.java.name, intent.component!!.className)
        return intent
    }

    private fun open(number: String = "5550100") = Robolectric.buildActivity(
        AfterCallActivity::class.java,
        Intent(app, AfterCallActivity::class.java).putExtra(AfterCallActivity.EXTRA_NUMBER, number)
    ).setup().get().also { settle() }

    private fun AfterCallActivity.tab(title: String): View {
        val tabs = binding.viewTabLayout
        // first throws if no tab has that title; passing false switches the page at once, with no
        // scroll animation to wait for.
        binding.pagerView.setCurrentItem((0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == title }, false)
        settle()
        // single requires exactly one fragment that is resumed and has a view, which is the page
        // just selected.
        return supportFragmentManager.fragments.single { it.isResumed && it.view != null }.requireView()
    }

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    @Test
    fun theEndOfACallOpensTheScreenForThatCallerOnce() {
        // With the service running, each state reaches its receiver and the manifest's.
        val service = Robolectric.buildService(PhoneCallService::class.java).create().get()
        // The service went to the foreground, so it posted its notification.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550100")
        // RINGING followed by IDLE, with no OFFHOOK between them, is reported as a missed call;
        // the empty number on IDLE does not replace the number from RINGING.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "")
        val missed = startedScreen()
        assertEquals("5550100", missed.getStringExtra(AfterCallActivity.EXTRA_NUMBER))
        assertEquals("Missed call", missed.getStringExtra(AfterCallActivity.EXTRA_CALL_TYPE))
        // The system's second copy of the same state changes nothing.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550100")
        assertNull(nextStarted())

        // OFFHOOK with no ringing before it is treated as an outgoing call.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5550111")
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        startedScreen().let {
            assertEquals("5550111", it.getStringExtra(AfterCallActivity.EXTRA_NUMBER))
            assertEquals("Outgoing call", it.getStringExtra(AfterCallActivity.EXTRA_CALL_TYPE))
        }

        // Ringing, then OFFHOOK twice with and without the number, then IDLE gives an incoming
        // call with the ringing number.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550122")
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK)
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "5550122")
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        val incoming = startedScreen()
        val screen = Robolectric.buildActivity(AfterCallActivity::class.java, incoming).setup().get()
        assertEquals("5550122", screen.binding.textUsername.text.toString())
        assertEquals("Incoming call", screen.binding.textCallType.text.toString())
        // The duration reads as two pairs of digits, such as 00:05.
        assertTrue(Regex("\\d\\d:\\d\\d").matches(screen.binding.textCallDuration.text))
        // Building the screen itself started no further activity.
        assertNull(nextStarted())
    }

    @Test
    fun aCallWithNoNumberIsNotGivenThePreviousCallersNumber() {
        // The caller's number is taken from the dialer notification's title when the broadcast
        // carries none.
        val dialer = Notification.Builder(app, "calls").setContentTitle("5550144").build()
        CallNotificationListener().onNotificationPosted(StatusBarNotification("com.android.dialer",
            "com.android.dialer", 1, null, 0, 0, dialer, Process.myUserHandle(), null, 0))
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals("5550144", startedScreen().getStringExtra(AfterCallActivity.EXTRA_NUMBER))
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        // With no new notification, the next call falls back to Private Number instead of reusing
        // 5550144.
        assertEquals("Private Number", startedScreen().getStringExtra(AfterCallActivity.EXTRA_NUMBER))
    }

    @Test
    fun initialsAreTheFirstLettersOfUpToTwoWords() {
        // "ann lee" gives AL, a single word gives one letter, and an empty string gives no
        // initials.
        assertEquals(listOf("AL", "M", ""), listOf("ann lee", "Mia", "").map(CommonUtils::getInitials))
    }

    @Test
    fun theLibrarysStartRunsTheCallServiceOnlyWhileOverlaysAreAllowed() {
        // The app's own start ran with overlays not allowed.
        afterCallStarted()
        // No service was started before overlays were allowed; once they are, init starts
        // PhoneCallService.
        assertNull(shadowOf(app).nextStartedService)
        ShadowSettings.setCanDrawOverlays(true)
        AfterCall.init(app)
        afterCallStarted()
        assertEquals(PhoneCallService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun headerActionsAndBanner() {
        val screen = open()
        assertEquals(View.GONE, screen.binding.adViewContainer.visibility)
        screen.binding.actionCall.performClick()
        nextStarted().let {
            // ACTION_DIAL only fills in the dialer, so no call-phone permission is needed.
            assertEquals(Intent.ACTION_DIAL, it.action)
            assertEquals(Uri.parse("tel:5550100"), it.data)
        }
        screen.binding.actionAppIcon.performClick()
        // The app icon opens the host app's launch screen and closes the after-call screen.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, nextStarted().component)
        assertTrue(screen.isFinishing)
        open().apply { binding.actionClose.performClick() }.let { assertTrue(it.isFinishing) }
    }

    @Test
    fun presetReplyOpensTheSmsAppWithItsText() {
        val page = open().tab("Messages")
        // The row is clicked first, then its send icon, which builds the SMS intent for the
        // screen's number.
        page.findViewById<View>(R.id.callLaterLayout)!!.apply {
            performClick()
            findViewById<View>(R.id.sendIcon)!!.performClick()
        }
        nextStarted().let {
            assertEquals(Uri.parse("smsto:5550100"), it.data)
            // The preset text travels in the sms_body extra.
            assertEquals("Can I call you later?", it.getStringExtra("sms_body"))
        }
    }

    @Test
    fun moreOptionsSendTheIntentsTheyName() {
        val screen = open()
        val more = screen.tab("More")
        // Returns the intent the click started, or null when it started nothing.
        fun click(id: Int): Intent? = more.findViewById<View>(id)!!.performClick().let { nextStarted() }
        assertEquals(Uri.parse("smsto:5550100"), click(R.id.messages)!!.data)
        // The calendar action is matched by its MIME type rather than by a URI.
        assertEquals("vnd.android.cursor.item/event", click(R.id.calendar)!!.type)
        assertEquals(Uri.parse("mailto:"), click(R.id.sendMail)!!.data)
        // The web search carries the number as its query extra.
        assertEquals("5550100", click(R.id.web)!!.getStringExtra("query"))
        // No contact behind the number: nothing to edit.
        assertNull(click(R.id.editContact))
        // Without a contact id for the number, the screen shows a toast and starts nothing.
        assertEquals("Invalid contact ID", ShadowToast.getTextOfLatestToast())
        click(R.id.btnWhatsapp)!!.let {
            assertEquals("com.whatsapp", it.`package`)
            // The WhatsApp link is pinned to its package, and the number is given a +91 prefix:
            // 5550100 becomes +915550100.
            assertEquals(Uri.parse("whatsapp://send?phone=+915550100"), it.data)
        }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun templateAddedShowsSurvivesARestartIsSentAndSwipedAway() {
        val page = open().tab("Schedule your message")
        page.findViewById<View>(com.norsadex.wakeupalarm.R.id.btnAddTemplate)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches the dialog's view tree depth-first and returns the first EditText it finds.
        fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(dialog.window!!.decorView)!!.setText("Driving, call you soon")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()

        // The template shows on a screen opened for another number, so templates are stored for
        // all callers, not per number.
        val list = open("5550133").tab("Schedule your message").findViewById<RecyclerView>(com.norsadex.wakeupalarm.R.id.rvTemplate)!!
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row is clicked before its send button; the view holder is looked up again after
        // settling.
        row.findViewById<View>(com.norsadex.wakeupalarm.R.id.tvTemplate)!!.performClick()
        settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.norsadex.wakeupalarm.R.id.btnSend)!!.performClick()
        nextStarted().let {
            assertEquals(Uri.parse("smsto:5550133"), it.data)
            assertEquals("Driving, call you soon", it.getStringExtra("sms_body"))
        }

        // A swipe to the left moves the row aside over its delete button, which removes it for good.
        settle()
        val swipe = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(com.norsadex.wakeupalarm.R.id.swipe_view)!!
        // Touch down 10 px from the right edge, drag 50 px left, then on to x=10 and lift: one
        // continuous leftward swipe.
        listOf(MotionEvent.ACTION_DOWN to swipe.width - 10f, MotionEvent.ACTION_MOVE to swipe.width - 60f,
            MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f).forEach { (action, x) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        // The last child, the row's front layer, has been moved left, uncovering the delete button
        // below it.
        assertTrue(swipe.getChildAt(swipe.childCount - 1).translationX < 0)
        swipe.findViewById<View>(com.norsadex.wakeupalarm.R.id.btnDelete)!!.performClick()
        settle()
        // A freshly opened screen lists nothing, so the deletion reached storage.
        assertEquals(0, open().tab("Schedule your message").findViewById<RecyclerView>(com.norsadex.wakeupalarm.R.id.rvTemplate)!!.adapter!!.itemCount)
        // A list saved as null reads back as no templates.
        com.norsadex.wakeupalarm.common.PreferenceClass(app).saveTemplates(null)
        assertEquals(0, open().tab("Schedule your message").findViewById<RecyclerView>(com.norsadex.wakeupalarm.R.id.rvTemplate)!!.adapter!!.itemCount)
    }

    @Test
    fun theHostsCardAddsAnAlarmAndItsWorldClockShowsWithoutTheAppBar() {
        val screen = open()
        // The tab titles come from the host app's strings, so these pages are supplied by the host
        // app.
        val card = screen.tab(app.getString(com.norsadex.wakeupalarm.R.string.alarm_menu))
        card.findViewById<View>(com.norsadex.wakeupalarm.R.id.actionAddAlarm)!!.performClick()
        assertEquals(SetAlarmActivity::class.java.name, nextStarted().component!!.className)
        val clock = screen.tab(app.getString(com.norsadex.wakeupalarm.R.string.world_clock_menu))
        // Inside the after-call screen, the world clock page hides its app bar.
        assertEquals(View.GONE, clock.findViewById<View>(com.norsadex.wakeupalarm.R.id.appBarLayout)!!.visibility)
    }
}
