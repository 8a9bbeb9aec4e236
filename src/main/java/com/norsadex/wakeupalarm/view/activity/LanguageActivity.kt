/*
 * Lets the user pick the app language from a list, saves the chosen name and code to preferences,
 * and then opens MainActivity. The "is_from_settings" intent extra sets the starting point. From
 * settings the screen shows a back icon and starts from the stored language. Otherwise it hides
 * the back icon and starts from English. Taps reach onLanguageClick, which moves the selection,
 * and the Done icon writes the selection to preferences.
 */
package com.norsadex.wakeupalarm.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog

import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.ads.AdClass
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.norsadex.wakeupalarm.databinding.ActivityLanguageBinding
import com.norsadex.wakeupalarm.itemClick.LanguageListener
import com.norsadex.wakeupalarm.model.LanguageModel
import com.norsadex.wakeupalarm.view.adapter.LanguageAdapter
import com.norsadex.wakeupalarm.viewModel.LanguageViewModel
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class LanguageActivity : BasicActivity<ActivityLanguageBinding>(),
    LanguageListener {
    lateinit var languageViewModel: LanguageViewModel
    lateinit var languageList: MutableList<LanguageModel>
    lateinit var languageAdapter: LanguageAdapter


    /**
     * Current selection; replaced in onCreate, by each tap in onLanguageClick, and written to
     * preferences only by actionDone.
     */
    var languageName = "English"
    var languageCode = "en"
    private var isFromSettings: Boolean = false

    var bannerAdView: AdView? = null
    private var permissionSettingLauncher: ActivityResultLauncher<Intent>? = null
    var alertDialog: AlertDialog? = null

    override fun getViewBinding(inflater: LayoutInflater): ActivityLanguageBinding =
        ActivityLanguageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.extras != null && intent.hasExtra("is_from_settings")) {
            isFromSettings = intent.getBooleanExtra("is_from_settings", false)
        }

        // When opened from settings with an empty stored code, the English defaults are saved
        // first, so the reads a few lines below get English rather than empty values.
        if (isFromSettings && preferenceClass.languageCode == "") {
            preferenceClass.languageName = languageName
            preferenceClass.languageCode = languageCode
        }
        // The _10sdp dimension becomes whole pixels; from settings only top and bottom padding is
        // applied, otherwise all four sides.
        val titlePadding = resources.getDimension(com.intuit.sdp.R.dimen._10sdp).toInt()
        if (isFromSettings) {
            binding.backIcon.visibility = View.VISIBLE

            binding.titleText.setPadding(0, titlePadding, 0, titlePadding)

            languageName = preferenceClass.languageName
            languageCode = preferenceClass.languageCode
        } else {
            binding.titleText.setPadding(titlePadding, titlePadding, titlePadding, titlePadding)
            binding.backIcon.visibility = View.GONE
            // First launch ignores any stored preference and always starts from English.
            languageName = getString(R.string.lang_english)
            languageCode = "en"
        }


        // The same list object goes to the adapter here and to updateItems later, so the
        // isSelected flags changed in onLanguageClick are the ones the adapter is given.
        languageViewModel = LanguageViewModel(this, languageName, languageCode)
        languageList = languageViewModel.getLanguageList()
        languageAdapter = LanguageAdapter(languageList, this)

        binding.languageRecycler.adapter = languageAdapter

        binding.backIcon.setOnClickListener { finish() }
        binding.doneIcon.setOnClickListener { actionDone() }

        binding.adLayout.visibility = View.GONE

    }

    /**
     * Saves the selection. From settings, finishAffinity also closes the activities below this one
     * in the task, so the new MainActivity is not stacked over the older screens; on first run
     * only this screen closes.
     */
    private fun actionDone() {
        preferenceClass.languageName = languageName
        preferenceClass.languageCode = languageCode

        if (isFromSettings) {
            startActivity(Intent(this@LanguageActivity, MainActivity::class.java))
            finishAffinity()
        } else {
            startActivity(Intent(this@LanguageActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * A position of -1 is ignored; any other value must index languageList. Tapping position 2,
     * for example, clears every flag and sets only item 2, so exactly one language is marked
     * selected.
     */
    override fun onLanguageClick(pos: Int) {
        if (pos != -1) {
            languageName = languageList[pos].language
            languageCode = languageList[pos].languageCode

            // Ensure only the selected language model is selected
            for (languageModel in languageList) {
                languageModel.isSelected = false
            }

            // Update the selected language model
            languageList[pos].isSelected = true

            // Notify the adapter of the changes
            languageAdapter.updateItems(languageList)
        }
    }

    /**
     * Shows the ad area only when a network is available; on load the shimmer is hidden and the ad
     * is kept in bannerAdView for showBannerAd, on failure the banner view is emptied.
     */
    private fun loadBannerAd() {
        if (this.isNetworkAvailable()) {
            binding.adLayout.visibility = View.VISIBLE
            AdClass.loadLargeAdaptiveBanner(
                this,
                getString(R.string.banner_language),
                binding.bannerView,
                object : AdClass.AdsListener {
                    override fun doAfterInterAd() {
                    }

                    override fun onAdFailed() {
                        binding.bannerView.removeAllViews()
                    }

                    override fun onAdLoaded(ad: AdView?) {
                        binding.shimmerLay.visibility = View.GONE
                        bannerAdView = ad
                        showBannerAd()
                    }

                })
        } else {
            binding.adLayout.visibility = View.GONE
        }
    }

    private fun showBannerAd() {
        if (bannerAdView != null) {
            binding.shimmerLay.visibility = View.GONE
            // Existing children are removed first so a repeated call leaves only one ad in the
            // container.
            binding.bannerView.removeAllViews()
            binding.bannerView.addView(bannerAdView)
        }

    }

    /**
     * Without the shimmer flag the container is cleared and the ad added at once; with it the ad
     * is added next to the placeholder, and onAdLoaded clears the container and re-adds only the
     * ad.
     */
    fun loadCollapsibleBannerAds(
        adContainerView: FrameLayout,
        bannerAdID: String,
        isUseShimmerPlaceHolder: Boolean
    ) {
        try {
            if (this.isNetworkAvailable()) {
                val mAdView = AdView(this)
                mAdView.adUnitId = bannerAdID
                if (!isUseShimmerPlaceHolder) {
                    adContainerView.removeAllViews()
                }
                adContainerView.addView(mAdView)

                // Size is read after the view is added; if the container is not laid out yet its
                // width is 0 and getAdSize falls back to the screen width.
                val adSize = getAdSize(adContainerView)
                mAdView.adSize = adSize
                val extras = Bundle()
                extras.putString("collapsible", "bottom")
                val adRequest =
                    AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                        .build()
                mAdView.adListener = object : AdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdLoaded() {
                        if (isUseShimmerPlaceHolder) {
                            adContainerView.removeAllViews()
                            adContainerView.addView(mAdView)
                        }
                        super.onAdLoaded()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                    }
                }
                mAdView.loadAd(adRequest)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Converts the width from pixels to dp for the anchored adaptive size. Example: width 0 falls
     * back to a 1080 px screen; at density 2.625 that gives 411.4, truncated to 411 dp.
     */
    fun getAdSize(adContainerView: FrameLayout): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

}
