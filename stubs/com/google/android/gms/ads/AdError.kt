// Stand-in for Google Mobile Ads: an ad error as handed to the app's callbacks.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}
