// Stand-in for Google Mobile Ads: an ad request. It carries nothing, since it is never sent.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this
        fun build(): AdRequest = AdRequest()
    }
}
