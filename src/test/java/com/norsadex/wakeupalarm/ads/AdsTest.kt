/*
 * Drives the ad helpers under Robolectric, where every load ends in failure or no fill, and checks
 * what each helper leaves behind. The banner loads and the interstitial are started together. The
 * main looper's clock is then advanced so their callbacks run before the counters are read. The
 * after-call banners are checked only for the width of the ad view they add, and the consent
 * manager for finishing without a form.
 */
package com.norsadex.wakeupalarm.ads

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.demo.aftercall.ads.AdMobHandler
import com.demo.aftercall.ads.AdMobListener
import com.google.android.gms.ads.AdView
import com.google.android.ump.FormError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit makes a new test instance for each test, so each test builds its own fully started
     * activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun withNoFillTheBannerEmptiesItsContainerAndTheInterstitialGoesStraightOn() {
        // The container starts with one child, so the assertion below shows that the failed banner
        // removed existing content rather than merely adding nothing.
        val container = FrameLayout(activity).apply { addView(View(activity)) }
        var failed = 0
        var afterInterstitial = 0
        val listener = object : AdClass.AdsListener {
            override fun onAdLoaded(adView: AdView?) {}
            override fun onAdFailed() { failed++ }
            override fun doAfterInterAd() { afterInterstitial++ }
        }
        AdClass.loadAdaptiveBanner(activity, "banner", container)
        // Only this banner load takes the listener, so onAdFailed is expected exactly once; the
        // first banner has no listener to report to.
        AdClass.loadLargeAdaptiveBanner(activity, "banner", FrameLayout(activity), listener)
        // doAfterInterAd is expected to run even though no interstitial shows, so the caller's
        // flow still continues.
        AdClass.showInterstitialAd(activity, "interstitial", listener)
        // The test relies on all three requests failing and posting their callbacks within one
        // second of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertEquals(0, container.childCount)
        assertEquals(1, failed)
        assertEquals(1, afterInterstitial)
        // A failed preload goes on once and asks no more.
        AdClass.preLoad(activity, "interstitial", listener)
        // Five seconds of clock are allowed to pass, so any retry or late callback would push the
        // count above 2.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
        assertEquals(2, afterInterstitial)
    }

    @Test
    fun afterCallBannersAreAsWideAsTheScreen() {
        val rectangle = FrameLayout(activity)
        val shared = FrameLayout(activity)
        AdMobHandler.getInstance().loadAndShowCDORectangleBannerAdOnTime(activity, "banner", rectangle, null)
        AdMobHandler.getInstance().loadBannerAd(activity, "banner", shared, object : AdMobListener {}, "event", "id")
        // Screen width in dp, truncated; for example, 1080 px at density 2.625 gives 411.43, which
        // becomes 411.
        val screenDp = activity.resources.displayMetrics.run { (widthPixels / density).toInt() }
        // Both handlers are expected to add the AdView as the container's first child
        // synchronously, so getChildAt(0) is read without idling the looper.
        assertEquals(listOf(screenDp, screenDp), listOf(rectangle, shared).map { (it.getChildAt(0) as AdView).adSize!!.width })
    }

    @Test
    fun consentIsGatheredWithoutAFormAndAdsMayBeRequested() {
        val manager = GoogleMobileAdsConsentManager.getInstance(activity)!!
        var completed = false
        var error: FormError? = null
        // The callback records that it ran and the error it got; idling the looper below lets an
        // asynchronous consent update deliver it.
        manager.gatherConsent(activity) { completed = true; error = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(completed)
        assertNull(error)
        assertTrue(manager.canRequestAds())
    }
}
