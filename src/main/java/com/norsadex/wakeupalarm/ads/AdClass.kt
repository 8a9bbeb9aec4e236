/*
 * Loads Google Mobile Ads banners, native ads and interstitials and places them into containers
 * the caller supplies. Banner methods size an AdView from the screen or container width in dp.
 * Native loaders inflate one of three binding layouts and pass it to a matching populate method
 * that maps the ad's assets onto those views. State in the singleton links the calls: nativeAd is
 * written by every native loader and reused by loadNativeBig, and interstitialAd is filled by
 * preLoad and consumed by showInterstitialAd, which falls back to loadAndShowInterstitialAd when
 * nothing is stored. The interstitial flows report completion through AdsListener.doAfterInterAd
 * so the caller can resume.
 */
package com.norsadex.wakeupalarm.ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.norsadex.wakeupalarm.databinding.LayoutBannerNativeAdmobBinding
import com.norsadex.wakeupalarm.databinding.LayoutBigNativeAdmobBinding
import com.norsadex.wakeupalarm.databinding.LayoutSmallNativeAdmobBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Objects

object AdClass {

    /**
     * Only loadFullscreenNativeAd's success callback fills this; a failed load leaves any earlier
     * ad in place.
     */
    var fullScreenNativeAd: NativeAd?= null
    var interCount:Int=0

    /**
     * Shared cache written by all three native loaders. loadNativeBig starts a request only while
     * this is null and otherwise renders the stored ad, so it may show an ad first fetched by
     * loadNativeSmall or loadNativeBanner.
     */
    private var nativeAd: NativeAd? = null
    var showMainInter:Boolean=false


    /**
     * Builds an anchored adaptive banner at full screen width. The AdView joins viewGroup only
     * after it loads, so any placeholder stays visible while the request runs. On failure the
     * container is emptied so no blank slot remains.
     */
    @JvmStatic
    fun loadAdaptiveBanner(activity: Activity, adId: String, viewGroup: ViewGroup) {
        val adView = AdView(activity)
        adView.adUnitId = adId
        val adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // Clearing first means a repeat call replaces the earlier banner instead of
                // stacking a second one beside it.
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                viewGroup.removeAllViews()
            }

        }
        adView.adListener = adListener
        val adRequest = AdRequest.Builder().build()
        // adUnitId and adSize must both be set before loadAd, because the SDK rejects a request on
        // an AdView missing either.
        val adSize = getAdSize(activity)
        adView.adSize = adSize
        adView.loadAd(adRequest)
    }


    /**
     * Requests an inline adaptive banner capped at 300 dp tall and sized to the container's width.
     * Unlike loadAdaptiveBanner it never attaches the view. viewGroup is only measured, and the
     * loaded AdView is handed to adListener.onAdLoaded for the caller to place.
     */
    @JvmStatic
    fun loadLargeAdaptiveBanner(activity: Activity, adId: String, viewGroup: FrameLayout, adListener: AdsListener) {
        val adView = AdView(activity)
        adView.adUnitId = adId
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adListener?.onAdLoaded(adView)

            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                adListener?.onAdFailed()

            }

        }
        val adRequest = AdRequest.Builder().build()
        // Example: a 720 px container at density 2.0 gives a width of 360 dp, so the SDK returns a
        // size of at most 360 x 300 dp.
        val adSize=AdSize.getInlineAdaptiveBannerAdSize(getAdWidth(activity,viewGroup),300)
        adView.setAdSize(adSize)
        adView.loadAd(adRequest)
    }

    /**
     * Converts the container width from pixels to dp, the unit AdSize expects. Casting context to
     * Activity throws ClassCastException for any other Context.
     */
    fun getAdWidth(context: Context, adContainerView: FrameLayout): Int {
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) {
            // If the ad hasn't been laid out, default to the full screen width
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // Example: an unmeasured container (width 0) on a 1080 px screen at density 2.75 gives
        // 1080 / 2.75 = 392.7, truncated to 392 dp.
        return (adWidthPixels / density).toInt()
    }

    /**
     * Does the same pixel-to-dp conversion as getAdWidth but always uses the full screen width,
     * then asks the SDK for the anchored banner height that suits the current orientation. For
     * example, 1440 px at density 3.5 yields 411 dp. A non-Activity context throws here as well.
     */
    fun getAdSize(context: Context): AdSize {
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidth = (outMetrics.widthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Fetches or reuses the shared nativeAd and renders it in the large layout, which includes a
     * media view. Passing null for viewGroup or shimmer turns the call into a prefetch: the ad is
     * cached but nothing is drawn. A later call with both views then renders from the cache
     * without a new request.
     */
    @JvmStatic
    fun loadNativeBig(activity: Activity, adId: String, viewGroup: ViewGroup?, shimmer: ViewGroup?) {
        // Inflated before the branch, so a binding is created even in the prefetch case where it
        // goes unused.
        val nativeBigBinding = LayoutBigNativeAdmobBinding.inflate(activity.layoutInflater)
        if (nativeAd == null) {
            val builder = AdLoader.Builder(activity, adId)
                .forNativeAd { unifiedNativeAd: NativeAd? ->
                    nativeAd = unifiedNativeAd
                    if (viewGroup != null && shimmer != null) {
                        val adView = nativeBigBinding.root
                        populateUnifiedNativeAdViewBig(nativeAd, adView, nativeBigBinding)
                        viewGroup.removeAllViews()
                        viewGroup.addView(adView)
                        shimmer.visibility = View.GONE
                    }
                }
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // The failure path only hides the placeholder. nativeAd stays null, so the
                        // next call issues a fresh request.
                        shimmer?.visibility = View.GONE
                    }
                })
                .withNativeAdOptions(NativeAdOptions.Builder().build())
            val adLoader = builder.build()
            adLoader.loadAd(AdRequest.Builder().build())
        } else {
            if (viewGroup != null && shimmer != null) {
                val adView = nativeBigBinding.root
                populateUnifiedNativeAdViewBig(nativeAd, adView, nativeBigBinding)
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                shimmer.visibility = View.GONE
            }
        }
    }

    /**
     * Registers each asset view on the NativeAdView before filling it, then binds the ad last so
     * the SDK can track clicks and impressions across the registered views. It throws
     * NullPointerException if nativeAd is null, even though the parameter type allows null.
     */
    fun populateUnifiedNativeAdViewBig(
        nativeAd: NativeAd?,
        adView: NativeAdView,
        nativeBigBinding: LayoutBigNativeAdmobBinding
    ) {

        adView.mediaView = nativeBigBinding.adMedia
        adView.headlineView = nativeBigBinding.adHeadline
        adView.bodyView = nativeBigBinding.adBody
        adView.callToActionView = nativeBigBinding.adCallToAction
        adView.iconView = nativeBigBinding.adAppIcon

        (Objects.requireNonNull(adView.headlineView) as TextView)
            .text = nativeAd!!.headline
        // A missing body or call-to-action becomes INVISIBLE and keeps its space so the layout
        // does not shift. A missing icon below becomes GONE and collapses instead.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (Objects.requireNonNull(adView.iconView) as ImageView)
                .setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }


    /**
     * Always starts a new request, unlike loadNativeBig, and overwrites the shared nativeAd with
     * the result, which a later loadNativeBig will then render. The compact layout has no media
     * view, so only the headline, body, call-to-action and icon are mapped. The shimmer is hidden
     * on both success and failure.
     */
    @JvmStatic
    fun loadNativeSmall(
        activity: Activity, adId: String, viewGroup: ViewGroup,
        shimmer: ViewGroup
    ) {
        val builder = AdLoader.Builder(activity, adId)
            .forNativeAd { unifiedNativeAd: NativeAd? ->
                nativeAd = unifiedNativeAd
                // Inflated inside the callback, so no layout is created when the load fails.
                val nativeSmallBinding =
                    LayoutSmallNativeAdmobBinding.inflate(activity.layoutInflater)
                val adView = nativeSmallBinding.root
                populateUnifiedNativeAdViewSmall(nativeAd, adView, nativeSmallBinding)
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                shimmer.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    shimmer.visibility = View.GONE
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Follows the same mapping rules as the large variant, minus the media view. The headline is
     * required, a missing body or call-to-action is hidden but keeps its space, a missing icon
     * collapses, and the ad is bound last.
     */
    fun populateUnifiedNativeAdViewSmall(
        nativeAd: NativeAd?,
        adView: NativeAdView,
        nativeSmallBinding: LayoutSmallNativeAdmobBinding
    ) {
        adView.headlineView = nativeSmallBinding.adHeadline
        adView.bodyView = nativeSmallBinding.adBody
        adView.callToActionView = nativeSmallBinding.adCallToAction
        adView.iconView = nativeSmallBinding.adAppIcon

        (Objects.requireNonNull(adView.headlineView) as TextView)
            .text = nativeAd!!.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text =
                nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (Objects.requireNonNull(adView.iconView) as ImageView)
                .setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }

    /**
     * Follows the same flow as loadNativeSmall but uses the banner layout, and it also replaces
     * the shared nativeAd.
     */
    @JvmStatic
    fun loadNativeBanner(
        activity: Activity, adId: String,
        viewGroup: ViewGroup, shimmer: ViewGroup
    ) {
        val builder = AdLoader.Builder(activity, adId)
            .forNativeAd { unifiedNativeAd: NativeAd? ->
                nativeAd = unifiedNativeAd
                val nativeSmallBinding =
                    LayoutBannerNativeAdmobBinding.inflate(activity.layoutInflater)
                val adView = nativeSmallBinding.root
                populateUnifiedNativeBannerAdView(nativeAd, adView, nativeSmallBinding)
                viewGroup.removeAllViews()
                viewGroup.addView(adView)
                shimmer.visibility = View.GONE
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    shimmer.visibility = View.GONE
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Populates the banner layout with the same null handling as the small variant. nativeAd must
     * be non-null, or its first use throws.
     */
    fun populateUnifiedNativeBannerAdView(
        nativeAd: NativeAd?,
        adView: NativeAdView,
        nativeSmallBinding: LayoutBannerNativeAdmobBinding
    ) {
        adView.headlineView = nativeSmallBinding.adHeadline
        adView.bodyView = nativeSmallBinding.adBody
        adView.callToActionView = nativeSmallBinding.adCallToAction
        adView.iconView = nativeSmallBinding.adAppIcon

        (Objects.requireNonNull(adView.headlineView) as TextView)
            .text = nativeAd!!.headline
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text =
                nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (Objects.requireNonNull(adView.iconView) as ImageView)
                .setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)
    }


    /**
     * Holds at most one loaded interstitial. preLoad fills it, and the show paths clear it once
     * content is displayed, so a single ad object is never shown twice.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Loads and shows in one step, with no caching across calls. The ad is shown as soon as
     * onAdLoaded runs, using the activity passed in at call time.
     */
    fun loadAndShowInterstitialAd(activity: Activity, adId: String, adsListener: AdsListener) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                interstitialAd = null
                adsListener.doAfterInterAd()

            }

            override fun onAdLoaded(inter: InterstitialAd) {
                interstitialAd = inter
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        adsListener.doAfterInterAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        interstitialAd = null
                        adsListener.doAfterInterAd()
                    }

                    // Clears the reference as soon as the ad appears; the listener still waits for
                    // dismissal.
                    override fun onAdShowedFullScreenContent() {
                        interstitialAd = null

                    }
                }
                interstitialAd!!.show(activity)

            }
        })
    }

    /**
     * Only fetches and stores the interstitial; nothing is shown here. The callbacks installed
     * here stay in effect only until showInterstitialAd replaces fullScreenContentCallback with
     * its own.
     */
    fun preLoad(activity: Activity, adId: String, adsListener: AdsListener) {
        Log.e("AdClass", "preLoad: $activity")
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(activity, adId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("AdClass", "onAdFailedToLoad: $loadAdError")

                // No retry here: the next preLoadInterAd asks again, so doAfterInterAd fires once.
                interstitialAd = null
                adsListener.doAfterInterAd()
            }

            override fun onAdLoaded(inter: InterstitialAd) {
                Log.e("AdClass", "onAdLoaded: $inter")

                // Storing the ad is what lets showInterstitialAd take its direct-show branch
                // instead of loading on demand.
                interstitialAd = inter
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        adsListener.doAfterInterAd()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.e("AdClass", "onAdFailedToShowFullScreenContent: $adError")

                        adsListener.doAfterInterAd()
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.e("AdClass", "onAdShowedFullScreenContent: ")

                        interstitialAd = null
                        adsListener.doAfterInterAd()
                    }
                }
            }
        })
    }

   /**
    * Chooses one of three paths. When AppOpenManager.isShowingAd() returns true, the listener runs
    * at once and no interstitial appears. Otherwise a stored ad is shown, or, if none is stored, a
    * fresh ad is loaded and shown.
    */
   fun showInterstitialAd(activity: Activity, adId: String, adsListener: AdsListener) {
       Log.e("AdClass", "showInterstitialAd: ")

       if (AppOpenManager.isShowingAd()) {
           adsListener.doAfterInterAd()
       } else {
           if (interstitialAd != null) {
               // Replacing the callback here discards the one preLoad installed, so only these
               // handlers run for this showing.
               interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                   override fun onAdDismissedFullScreenContent() {
                       AppOpenManager.setShowingAd(false)
                       adsListener.doAfterInterAd()
                       interstitialAd = null
                   }

                   override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                       adsListener.doAfterInterAd()
                   }

                   override fun onAdShowedFullScreenContent() {
                       // The AppOpenManager flag is set true while the interstitial is on screen
                       // and set back to false on dismissal.
                       AppOpenManager.setShowingAd(true)
                       interstitialAd = null
                   }
               }
               interstitialAd!!.show(activity)
           } else {
               // With nothing preloaded, loadAndShowInterstitialAd loads and shows immediately; the
               // listener is still called exactly once on any outcome of load or show.
               loadAndShowInterstitialAd(activity, adId, adsListener)
           }
       }
   }

    /**
     * Callback contract for the ad methods. loadLargeAdaptiveBanner uses onAdLoaded and
     * onAdFailed, while the three interstitial methods report completion through doAfterInterAd.
     */
    interface AdsListener {
        fun onAdLoaded(adView: AdView?)
        fun onAdFailed()
        fun doAfterInterAd()
    }

    /**
     * Prefetches a native ad into fullScreenNativeAd for later display; no view is built here, and
     * no NativeAdOptions are set. A failure only logs the error code and message.
     */
    fun loadFullscreenNativeAd(activity: Activity, adId: String) {
        val builder = AdLoader.Builder(activity, adId)
            .forNativeAd { unifiedNativeAd: NativeAd ->
                fullScreenNativeAd = unifiedNativeAd
                Log.d("TAG", "Native ad load : ")

            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d("TAG", loadAdError.code.toString() + "Native ad failed to load : " + loadAdError)

                }
            })
        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())

    }





}
