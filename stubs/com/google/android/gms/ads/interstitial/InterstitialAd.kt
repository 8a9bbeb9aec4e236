// Stand-in for Google Mobile Ads: interstitial ads. There is no ad server here; every load fails
// with no fill through the callback, a second later on the main looper as an answer over the network
// would come, so no InterstitialAd exists.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        fun load(
            context: Context, adUnitId: String, adRequest: AdRequest,
            loadCallback: InterstitialAdLoadCallback
        ) {
            Handler(Looper.getMainLooper()).postDelayed({ loadCallback.onAdFailedToLoad(LoadAdError.noFill()) }, 1000)
        }
    }
}
