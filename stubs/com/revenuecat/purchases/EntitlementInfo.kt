// Stand-in for RevenueCat: one entitlement of the customer and the customer's entitlements by id.
package com.revenuecat.purchases

class EntitlementInfo(val identifier: String, val isActive: Boolean) {
    override fun toString(): String = "EntitlementInfo(identifier=$identifier, isActive=$isActive)"
}

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]

    override fun toString(): String = all.values.toString()
}
