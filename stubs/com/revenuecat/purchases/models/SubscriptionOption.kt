// Stand-in for RevenueCat: a subscription's options; only its base plan is used.
package com.revenuecat.purchases.models

class SubscriptionOption(val productId: String) {
    override fun toString(): String = "SubscriptionOption($productId)"
}

class SubscriptionOptions(val basePlan: SubscriptionOption?)
