// Stand-in for RevenueCat: what to buy.
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.models.SubscriptionOption

class PurchaseParams private constructor(val subscriptionOption: SubscriptionOption) {
    /**
     * The activity is ignored here; RevenueCat's builder keeps it for the purchase.
     */
    class Builder(activity: Activity, private val subscriptionOption: SubscriptionOption) {
        fun build(): PurchaseParams = PurchaseParams(subscriptionOption)
    }
}
