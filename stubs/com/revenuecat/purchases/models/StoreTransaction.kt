// Stand-in for RevenueCat: a completed store purchase. None is ever made here (there is no store).
package com.revenuecat.purchases.models

class StoreTransaction(val productIds: List<String>)
