/*
 * Checks the subscription screen and the subscribed flag against a billing state that the tests
 * set directly. Each screen is built and the main looper idled, so prices loaded at start are
 * shown before any click. Purchase and restore clicks are each followed by idling so their toasts
 * and flag writes land. After each test the active entitlement and the cached monthly and yearly
 * offerings are cleared, because they are static and would otherwise carry into the next test.
 */
package com.norsadex.wakeupalarm.billing

import android.os.Looper
import android.view.View
import com.demo.aftercall.PreferencesManager
import com.norsadex.wakeupalarm.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val premium = PreferencesManager(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen() = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get().also { idle() }

    @After
    fun reset() {
        Purchases.sharedInstance.setActiveEntitlementForTest(null)
        InAppPurchaseUtils.offeringMonthly = null
        InAppPurchaseUtils.offeringYearly = null
    }

    @Test
    fun unpaidByDefaultNoPurchaseNorRestoreSetsTheFlagAndTheScreenStays() {
        val screen = screen()
        val b = screen.binding
        // The monthly price is shown through a format string, and the yearly price as the bare
        // amount.
        assertEquals(app.getString(R.string.month, "$2.99"), b.tvMonthPrice.text.toString())
        assertEquals("$19.99", b.tvYearPrice.text.toString())

        // Each click is paired with the running toast count and the newest toast text, so the list
        // proves one new toast per click, in order.
        val toasts = listOf(b.clMonthlyPurchase, b.clYearlyPurchase, b.btnRestore).map {
            it.performClick(); idle(); ShadowToast.shownToastCount() to ShadowToast.getTextOfLatestToast()
        }
        val storeError = PurchasesErrorCode.StoreProblemError.description
        // Both purchases fail with the store problem error, and restore finds nothing to restore.
        assertEquals(listOf(1 to storeError, 2 to storeError, 3 to "No purchase product found!"), toasts)
        assertFalse(premium.isSubscribed())
        assertFalse(screen.isFinishing)

        assertEquals(View.INVISIBLE, b.btnClose.visibility)
        // The close button stays invisible at first and appears only after three seconds of
        // simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, b.btnClose.visibility)
    }

    @Test
    fun anActiveEntitlementIsRestoredSetsTheFlagAndClosesTheScreen() {
        val screen = screen()
        // The entitlement is set after the screen is built, so only the restore click sees it.
        Purchases.sharedInstance.setActiveEntitlementForTest(InAppPurchaseUtils.ENTITLEMENTS_IDENTIFIER_MONTHLY)
        screen.binding.btnRestore.performClick()
        idle()
        assertTrue(premium.isSubscribed())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theStartReCheckClearsAStaleFlag() {
        premium.setSubscribed(true) // left from an earlier run; the app's start already asked billing
        // Idling lets the start-up re-check run; with no active entitlement it writes false over
        // the stale true.
        idle()
        assertFalse(premium.isSubscribed())
    }
}
