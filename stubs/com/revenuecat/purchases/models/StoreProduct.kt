// Stand-in for RevenueCat: a store product with its price.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price, val subscriptionOptions: SubscriptionOptions?) {
    override fun toString(): String = "StoreProduct(id=$id, price=$price)"
}
