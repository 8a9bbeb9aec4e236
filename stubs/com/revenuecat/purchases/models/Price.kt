// Stand-in for RevenueCat: a product's price as shown to the user.
package com.revenuecat.purchases.models

class Price(val formatted: String) {
    override fun toString(): String = formatted
}
