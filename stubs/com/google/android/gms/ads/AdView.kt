// Stand-in for Google Mobile Ads: a banner view. There is no ad server here; every load fails with
// no fill through the listener (posted on the main looper) and the view stays empty.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    var adSize: AdSize? = null
        @JvmName("setAdSizeValue") set

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(adRequest: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }
}
