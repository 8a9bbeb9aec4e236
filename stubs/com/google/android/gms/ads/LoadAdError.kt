// Stand-in for Google Mobile Ads: the error of a failed load. There is no ad server here, so
// every load fails with NO_FILL (code 3, "No fill.").
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        internal fun noFill() = LoadAdError(3, "No fill.", "com.google.android.gms.ads")
    }
}
