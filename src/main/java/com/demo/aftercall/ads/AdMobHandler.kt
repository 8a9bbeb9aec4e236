/*
 * Loads banner ads into FrameLayout containers through one lazily created shared handler.
 * loadAndShowCDORectangleBannerAdOnTime builds, sizes and loads a banner in a single call,
 * forwarding its events to an optional AdCallback. loadBannerAd instead keeps the banner in
 * bannerAdView and reports to an AdMobListener, and showBannerAd can later move that banner into
 * another container. The adSize getter needs context, which loadBannerAd sets before reading it.
 * The companion flag onAdLoaded is reset for each request, so only the first successful load after
 * it reaches the listener.
 */
package com.demo.aftercall.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class AdMobHandler {
   companion object{
        /**
         * Built once under a class lock by getInstance; the second null check stops two racing
         * threads from each creating a handler.
         */
        var sInstance: AdMobHandler? = null
        /**
         * Shared by the whole process, not per instance; loadBannerAd clears it and the first
         * onAdLoaded callback sets it.
         */
        var onAdLoaded = false
        var onAdLoadFailed = false
        fun getInstance(): AdMobHandler {
            if (sInstance == null) {
                synchronized(AdMobHandler::class.java) {
                    if (sInstance == null) {
                        sInstance = AdMobHandler()
                    }
                }
            }
            return sInstance!!
        }
    }

    interface AdCallback {
        fun onAdImpression() {}
        fun onAdLoaded(adView: AdView) {}
        fun onAdRequest() {}
        fun onAdFailedToLoad(adError: LoadAdError) {}
    }
    var bannerAdView: AdView? = null
    var context: Context? = null
    /**
     * Throws if context is still null. For example, 1080 px at density 2.75 gives 392 dp of width,
     * and the height may be at most 300 dp.
     */
    val adSize: AdSize
        get() {
            // Determine the screen width to use for the ad width.
            val display = context!!.resources.displayMetrics
            val adWidthPixels = display.widthPixels
            val density = display.density
            val adWidth = (adWidthPixels / density).toInt()

            val initialLoadAdHeight = 300

            // Get adaptive ad size and return for setting on the ad view.
            return AdSize.getInlineAdaptiveBannerAdSize(adWidth, initialLoadAdHeight)
        }

    fun loadAndShowCDORectangleBannerAdOnTime(
        activity: Activity,
        strAdId: String,
        adContainerView: FrameLayout,
        callback: AdCallback?
    ) {
        // Any exception is only printed, so the caller gets no callback at all when setup fails
        // before loadAd.
        try {
            val adView = AdView(activity)
            adView.adUnitId = strAdId
            adContainerView.removeAllViews()
            adContainerView.addView(adView)
            // The ad is as wide as the screen in dp; the SDK chooses the portrait inline adaptive
            // height for that width.
            val adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(activity,
                activity.resources.displayMetrics.let { (it.widthPixels / it.density).toInt() })
            adView.setAdSize(adSize)
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // The container becomes visible only after a successful load and is hidden on
                    // failure, so an empty slot takes no space.
                    adContainerView.visibility = View.VISIBLE
                    callback?.onAdLoaded(adView)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    adContainerView.visibility = View.GONE
                    callback?.onAdFailedToLoad(loadAdError)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    callback?.onAdImpression()
                }
            }
            adView.loadAd(AdRequest.Builder().build())
            // Fires as soon as the request is issued, before any load result.
            callback?.onAdRequest()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }


    fun bannerAdListener(context: Context, adMobListener: AdMobListener) {
        // With no stored banner, the safe call attaches nothing.
        bannerAdView?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // Report only the first load after each request
                if (!onAdLoaded) {
                    onAdLoaded = true
                    adMobListener.onAdLoaded()
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Dropping the reference makes showBannerAd a no-op until the next loadBannerAd.
                bannerAdView = null
                adMobListener.onAdFailedToLoad(adError)
            }

            override fun onAdOpened() {
                adMobListener.onAdOpened()
            }

            override fun onAdClicked() {
                adMobListener.onAdClicked()
            }

            override fun onAdClosed() {
                adMobListener.onAdClosed()
            }

            override fun onAdImpression() {
                adMobListener.onAdImpression()
                // The view stays in whatever container holds it, but the handler can no longer
                // move it.
                bannerAdView = null
            }
        }
    }

    fun loadBannerAd(
        context: Context, adUnitId: String, layout: FrameLayout?,
        adMobListener: AdMobListener, eventName: String, eventId: String
    ) {
        // Must come before this.adSize is read below, because that getter dereferences context.
        this.context = context
        val adView = AdView(context)
        adView.adUnitId = adUnitId
        // Only the computed dp width is reused here; the SDK picks the portrait height for that
        // width.
        val adSize = AdSize.getPortraitInlineAdaptiveBannerAdSize(context, this.adSize.width)

        adView.setAdSize(adSize)
        layout?.removeAllViews()
        layout?.addView(adView)
        val adRequest: AdRequest = AdRequest.Builder().build()

        adView.loadAd(adRequest)
        // Cleared for each new request so its first successful load is reported once.
        onAdLoaded = false
        onAdLoadFailed = false
        Log.e("PhoneStateReceiver", eventName)
        bannerAdView = adView
        bannerAdListener(context, adMobListener)
    }

    fun showBannerAd(
        context: Context, layout: FrameLayout?,
        eventName: String, eventId: String, shouldShowAd: Boolean = true
    ) {
        if (bannerAdView != null) {
            Log.e("PhoneStateReceiver", "SHOW_BANNER_AD >>> 1 >>> " +
                    "EVENT_NAME >>> $eventName >>> $shouldShowAd")

            // Detach the banner from its previous container before re-adding it
            val parent = bannerAdView?.parent
            // A view can have only one parent, and adding an attached view throws, so it is
            // detached first.
            if (parent is ViewGroup) {
                parent.removeView(bannerAdView)
            }
            layout?.removeAllViews()
            layout?.addView(bannerAdView)
        }
    }
}
