// Stand-in for RevenueCat: what the customer owns.
package com.revenuecat.purchases

class CustomerInfo(val entitlements: EntitlementInfos, val activeSubscriptions: Set<String>) {
    override fun toString(): String =
        "CustomerInfo(entitlements=$entitlements, activeSubscriptions=$activeSubscriptions)"
}
