/*
 * Base activity whose subclasses supply a view binding that becomes the content view. onCreate
 * runs in a fixed order: locale update before super.onCreate, then the theme, then inflation
 * through getViewBinding, setContentView, system-bar padding, and finally fetching the consent
 * manager. The remaining helpers style the system bars, build a blocking progress dialog, throttle
 * clicks, and show or preload the home interstitial ad. binding and googleMobileAdsConsentManager
 * are set only in onCreate, so the helpers that use them must run after it.
 */
package com.norsadex.wakeupalarm.view.activity

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.norsadex.wakeupalarm.R
import com.norsadex.wakeupalarm.ads.AdClass
import com.norsadex.wakeupalarm.ads.AdClass.AdsListener
import com.norsadex.wakeupalarm.ads.GoogleMobileAdsConsentManager
import com.norsadex.wakeupalarm.common.PreferenceClass
import com.norsadex.wakeupalarm.common.changeTheme
import com.norsadex.wakeupalarm.common.hideDialogNavigation
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.norsadex.wakeupalarm.common.updateLocale
import com.norsadex.wakeupalarm.databinding.DialogProgressBinding
import com.google.android.gms.ads.AdView

abstract class BasicActivity<B : ViewBinding> : AppCompatActivity() {
    /**
     * Nullable backing field; the binding getter asserts non-null, so reading binding before
     * onCreate assigns this throws a NullPointerException.
     */
    private var _binding: B? = null
    var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null
    var loadDialog: Dialog? = null

    abstract fun getViewBinding(inflater: LayoutInflater): B

    val binding get() = _binding!!
    val preferenceClass by lazy { PreferenceClass(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before the layout is inflated below.
        this.updateLocale()
        super.onCreate(savedInstanceState)
        changeTheme(this)
        _binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        newViewCompact(binding.root)
        // The non-null assertion makes onCreate throw if getInstance returns null.
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)!!
    }

    fun newViewCompact(view: View) {
        // Only on API 35 and above is the root padded by the system bar insets; on older versions
        // this method attaches no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(
                    left = systemBars.left,
                    top = systemBars.top,
                    right = systemBars.right,
                    bottom = systemBars.bottom
                )
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
        }
    }

    fun changeStatusBarColor(color: Int) {
        // color must be a color resource id, because ContextCompat.getColor resolves it. The same
        // applies to changeNavigationBarColor.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun changeNavigationBarColor(color: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, color)
    }

    //	Loading dialog
    open fun loadDialog(msg: String?) {
        // Each call replaces the field with a new dialog. The dialog is only configured here, so
        // callers still have to call show() on loadDialog.
        loadDialog = Dialog(this)
        loadDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        loadDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Together with setCanceledOnTouchOutside(false), neither the back button nor a tap
        // outside the dialog dismisses it.
        loadDialog!!.setCancelable(false)
        val progressBinding = DialogProgressBinding.inflate(layoutInflater)
        loadDialog!!.setContentView(progressBinding.root)
        loadDialog!!.setCanceledOnTouchOutside(false)
        progressBinding.title.text = msg
        loadDialog!!.hideDialogNavigation(this)
    }


    //	Remove fast click
    fun removeMultiClick(view: View, delay: Long) {
        // Example: with a delay of 1000, the view stays disabled for one second and is then
        // re-enabled on the main looper.
        view.isEnabled = false
        Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, delay)
    }


    // Applies a light status bar to the topmost window view, found via reflection
    fun setFlagsOnThePeekView() {
        try {
            val c = Class.forName("android.view.WindowManagerGlobal")
            val m = c.getMethod("getInstance")
            // getInstance is static, so it is invoked with a null receiver.
            val wm = m.invoke(null)
            val f = c.getDeclaredField("mViews")
            f.isAccessible = true
            val views = f.get(wm) as ArrayList<View>
            val prevFlags = window.decorView.systemUiVisibility
            // On an empty list, last() throws NoSuchElementException, which the catch below
            // absorbs along with any reflection failure.
            val topView = views.last()
            topView.systemUiVisibility =
                prevFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // The flags are reapplied on every visibility change, so the light status bar persists
            // after the system resets it.
            topView.setOnSystemUiVisibilityChangeListener {
                topView.systemUiVisibility =
                    prevFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setFullScreenWithStatusBar(isWhiteText: Boolean) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        // When isWhiteText is true, SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is left out, so the status bar
        // icons stay light.
        if (isWhiteText) {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // A transparent status bar lets the full-screen layout show behind it.
        window.statusBarColor = Color.TRANSPARENT
    }

    //	Show Interstitial  Ad
    fun showInterstitial(listener: AdsListener) {
        AdClass.showInterstitialAd(
            this,
            getString(R.string.interstitial_home),
            listener
        )
    }

    //	Preload interstitial ad
    fun preLoadInterAd() {
        // A preload happens only when the network is available, ads may be requested, and no
        // interstitial is already held.
        if (this.isNetworkAvailable()) {
            if (googleMobileAdsConsentManager!!.canRequestAds()) {
                if (AdClass.interstitialAd == null) {
                    AdClass.preLoad(
                        this,
                        getString(R.string.interstitial_home),
                        object : AdsListener {
                            // The listener ignores all three callbacks, so a load or a failure
                            // triggers nothing here.
                            override fun doAfterInterAd() {

                            }

                            override fun onAdLoaded(adView: AdView?) {

                            }

                            override fun onAdFailed() {

                            }
                        })
                }
            }
        }
    }


}
