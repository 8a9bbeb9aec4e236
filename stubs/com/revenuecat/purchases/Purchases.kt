// Stand-in for RevenueCat: billing that answers UNPAID. There is no store and no RevenueCat server
// here: the offerings are a plain monthly and a plain yearly package with prices, no entitlement is
// ever active, a restore finds nothing and every purchase ends with a store error. Answers are
// posted on the main looper.
//
// TEST ONLY: setActiveEntitlementForTest(id) makes an entitlement active, for a test's own use;
// the app never calls it.
package com.revenuecat.purchases

import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions

class Purchases private constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private var activeEntitlement: String? = null

    private val customerInfo: CustomerInfo
        get() {
            val id = activeEntitlement
            return if (id == null) CustomerInfo(EntitlementInfos(emptyMap()), emptySet())
            else CustomerInfo(EntitlementInfos(mapOf(id to EntitlementInfo(id, true))), setOf(id))
        }

    /** TEST ONLY: makes the entitlement [id] active (null: none). */
    fun setActiveEntitlementForTest(id: String?) {
        activeEntitlement = id
    }

    fun getOfferings(listener: ReceiveOfferingsCallback) {
        val offerings = Offerings(
            mapOf(
                "monthly" to offering("monthly", "$2.99"),
                "yearly" to offering("yearly", "$19.99")
            )
        )
        handler.post { listener.onReceived(offerings) }
    }

    private fun offering(id: String, price: String) = Offering(
        id,
        listOf(Package("\$rc_$id", StoreProduct(id, Price(price), SubscriptionOptions(SubscriptionOption(id)))))
    )

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        val info = customerInfo
        handler.post { callback.onReceived(info) }
    }

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        getCustomerInfo(callback)
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        getCustomerInfo(callback)
    }

    companion object {
        /**
         * Created on first use here. The library's sharedInstance throws unless
         * Purchases.configure has run first.
         */
        val sharedInstance: Purchases by lazy { Purchases() }
    }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit,
    onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit
) {
    Handler(Looper.getMainLooper()).post { onError(PurchasesError(PurchasesErrorCode.StoreProblemError), false) }
}
