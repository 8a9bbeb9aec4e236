// Stand-in for RevenueCat: an offering and its packages.
package com.revenuecat.purchases

class Offering(val identifier: String, val availablePackages: List<Package>) {
    override fun toString(): String = "Offering(identifier=$identifier, availablePackages=$availablePackages)"
}
