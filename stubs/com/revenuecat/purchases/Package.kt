// Stand-in for RevenueCat: a package of an offering.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Package(val identifier: String, val product: StoreProduct) {
    override fun toString(): String = "Package(identifier=$identifier, product=$product)"
}
