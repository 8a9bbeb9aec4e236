// Stand-in for Google Mobile Ads: a banner size in dp. The adaptive sizes are worked out plainly
// from the width given (a 50 dp anchored banner, an inline banner as tall as allowed).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /**
         * Real height varies by device; here always 50.
         */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) =
            AdSize(width, 50)

        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)

        fun getPortraitInlineAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 250)
    }
}
