// Stand-in for RevenueCat: all offerings by id.
package com.revenuecat.purchases

class Offerings(val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}
