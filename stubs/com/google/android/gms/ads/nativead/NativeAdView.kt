// Stand-in for Google Mobile Ads: the native ad container, a plain FrameLayout that remembers
// which child shows which part of the ad. Nothing is ever put in it here (no ad server).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null

    /**
     * Empty body; the real view binds the ad.
     */
    fun setNativeAd(nativeAd: NativeAd) {}
}
