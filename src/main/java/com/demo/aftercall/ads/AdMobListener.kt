package com.demo.aftercall.ads

import com.google.android.gms.ads.LoadAdError

/**
 * Banner events passed on by AdMobHandler.bannerAdListener; every method has an empty default.
 */
interface AdMobListener {
    /**
     * Implementers override only the events they need; the rest do nothing.
     */
    fun onAdLoaded() {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
    fun onAdOpened() {}
    fun onAdClicked() {}
    fun onAdClosed() {}
    fun onAdImpression() {}
}
