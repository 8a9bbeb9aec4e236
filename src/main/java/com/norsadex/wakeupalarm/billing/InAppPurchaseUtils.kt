/*
 * Wraps the shared RevenueCat `Purchases` instance so the app can check, buy and restore a
 * subscription. `fetchRevenueCatAndShow` stores the "monthly" and "yearly" offerings in companion
 * fields, and the purchase methods read those fields, so a purchase started before that fetch has
 * stored them returns without doing anything. Outcomes go back to the caller through
 * `OnFetchSubscriptionStatus`, usually paired with a toast. Both entitlement constants hold the
 * same string, so every monthly and yearly check looks up the same "Premium" entitlement.
 */
package com.norsadex.wakeupalarm.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.norsadex.wakeupalarm.common.isNetworkAvailable
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.purchaseWith
import kotlin.math.min

class InAppPurchaseUtils {
    companion object {

        /**
         * Log tag shared by this class's log calls; the purchase flows log under a literal
         * "RevenueCat" tag instead.
         */
        val TAG = InAppPurchaseUtils::class.java.simpleName

        /**
         * Same value as ENTITLEMENTS_IDENTIFIER_YEARLY, so changing one alone makes the two plans
         * check different entitlements.
         */
        const val ENTITLEMENTS_IDENTIFIER_MONTHLY = "Premium"
        const val ENTITLEMENTS_IDENTIFIER_YEARLY = "Premium"


        /**
         * Written only by fetchRevenueCatAndShow and read by makeMonthlyPurchase; while null, a
         * monthly purchase returns silently.
         */
        var offeringMonthly: Offering? = null

        /**
         * Written alongside offeringMonthly and read by makeYearlyPurchase; it is not re-fetched
         * once offeringMonthly is non-null.
         */
        var offeringYearly: Offering? = null


        /**
         * Asks RevenueCat to restore the store account's purchases and reports only a success:
         * onSuccess fires when at least one subscription is active, onFail is never called, and an
         * error is only logged.
         */
        fun restorePurchase(context: Context, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
                override fun onError(error: PurchasesError) {
                    // An error occurred
                    Log.e(TAG, "PurchasesError >>> $error")
                }

                override fun onReceived(customerInfo: CustomerInfo) {
                    Log.e(TAG, "Restore customerInfo >>> $customerInfo")
                    // Any active subscription counts here, not specifically the "Premium"
                    // entitlement the other checks use.
                    if (customerInfo.activeSubscriptions.isEmpty()) {
                        Toast.makeText(context, "No purchase product found!", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "Purchase restored successfully!", Toast.LENGTH_SHORT).show()
                        onFetchSubscriptionStatus.onSuccess()
                    }
                }
            })
        }

        /**
         * Both methods have empty default bodies, so a caller can override only the outcome it
         * cares about.
         */
        interface OnFetchSubscriptionStatus {
            fun onSuccess() {}
            fun onFail() {}
        }

        /**
         * Reads customer info with FETCH_CURRENT, which asks for up-to-date data rather than a
         * cached copy, and maps the entitlement state to onSuccess or onFail; a fetch error only
         * logs and invokes neither callback.
         */
        fun fetchIsSubscriptionActive(context: Context, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            Purchases.sharedInstance.getCustomerInfo(CacheFetchPolicy.FETCH_CURRENT, object : ReceiveCustomerInfoCallback {
                override fun onReceived(customerInfo: CustomerInfo) {
                    try {
                        Log.e(TAG, "IS_PRO_USER 1 >>> CUSTOMER_INFO >>> $customerInfo")

                        // Both lookups use "Premium", so they return the same entitlement: absent
                        // means onFail, present means onSuccess exactly when isActive is true.
                        val monthlyPremiumIdentifier = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_MONTHLY]
                        val yearlyPremiumIdentifier = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_YEARLY]

                        if (monthlyPremiumIdentifier != null) {
                            Log.e(TAG, "IS_PRO_USER 3 >>> IS_ACTIVE >>> MONTHLY >>> ${monthlyPremiumIdentifier.isActive}")
                            if (monthlyPremiumIdentifier.isActive) {
                                onFetchSubscriptionStatus.onSuccess()
                            } else {
                                onFetchSubscriptionStatus.onFail()
                            }
                        } else if (yearlyPremiumIdentifier != null) {
                            Log.e(TAG, "IS_PRO_USER 3 >>> IS_ACTIVE >>> YEARLY >>> ${yearlyPremiumIdentifier.isActive}")
                            if (yearlyPremiumIdentifier.isActive) {
                                onFetchSubscriptionStatus.onSuccess()
                            } else {
                                onFetchSubscriptionStatus.onFail()
                            }
                        } else {
                            onFetchSubscriptionStatus.onFail()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        onFetchSubscriptionStatus.onFail()
                    }
                }

                override fun onError(purchasesError: PurchasesError) {
                    Log.e(TAG, "purchaseError ${purchasesError.message}")
                }
            })
        }

        /**
         * Only the first successful fetch stores the offerings and invokes the callback. Once
         * offeringMonthly is set, later calls fetch offerings but ignore the result and never call
         * onReceivedOfferings.
         */
        fun fetchRevenueCatAndShow(onReceivedOfferings: ((Offerings) -> Unit)? = null) {
            // getOfferings answers asynchronously, so the fields are still null right after this
            // call returns.
            Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
                override fun onReceived(offerings: Offerings) {
                    try {
                        if (offeringMonthly == null) {
                            // getOffering returns null for an identifier the offerings lack; if
                            // "monthly" is missing, offeringMonthly stays null and the next call
                            // stores again and invokes its callback again.
                            offeringMonthly = offerings.getOffering("monthly")
                            offeringYearly = offerings.getOffering("yearly")
                            printLongLog("REVENUE_CAT >>> onReceived 1 >>> CUSTOM >>> $offeringMonthly")
                            // The callback receives the whole Offerings set, not just the two
                            // stored entries.
                            onReceivedOfferings?.invoke(offerings)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onError(purchasesError: PurchasesError) {
                    try {
                        Log.e(TAG, "REVENUE_CAT >>> onError >>> ${purchasesError.message}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        /**
         * Buys the first package of the monthly offering at its base plan; it needs network access
         * and a prior successful fetchRevenueCatAndShow.
         */
        fun makeMonthlyPurchase(activity: Activity, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            if (activity.isNetworkAvailable()) {
                // The safe-call chain yields null, and the method returns with no callback or
                // toast, when the offering is unset or its product has no base plan.
                val purchaseParams = offeringMonthly?.availablePackages?.first()?.product?.subscriptionOptions?.basePlan?.let {
                    PurchaseParams.Builder(activity, it).build()
                } ?: return
                // purchaseWith takes an error lambda (error, userCancelled) and a success lambda
                // (transaction, customerInfo); only one of them runs per purchase.
                Purchases.sharedInstance.purchaseWith(purchaseParams, { error, userCancelled ->
                    if (error.code == PurchasesErrorCode.UnknownBackendError) {
                        // On an unknown backend error the purchase may still have gone through, so
                        // customer info is re-read and success is reported if the entitlement is
                        // active; if it is inactive, neither callback fires.
                        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                            override fun onReceived(customerInfo: CustomerInfo) {
                                Log.d("RevenueCat", "Customer Info: $customerInfo")
                                val activeEntitlement = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_MONTHLY]
                                if (activeEntitlement != null && activeEntitlement.isActive) {
                                    purchaseSuccess(activity, onFetchSubscriptionStatus)
                                }
                            }

                            override fun onError(error: PurchasesError) {
                                Log.e("RevenueCat", "Failed to fetch Customer Info: ${error.message}")
                                purchaseFailed(activity, error.message, onFetchSubscriptionStatus)
                            }
                        })
                    } else if (error.code == PurchasesErrorCode.ProductAlreadyPurchasedError) {
                        purchaseSuccess(activity, onFetchSubscriptionStatus)
                    } else {
                        // Every other error, including a user cancellation, reaches onFail and
                        // shows the store's error message as a toast.
                        purchaseFailed(activity, error.message, onFetchSubscriptionStatus)
                    }
                }, { storeTransaction, customerInfo ->
                    val activeEntitlement = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_MONTHLY]
                    if (activeEntitlement != null && activeEntitlement.isActive) {
                        purchaseSuccess(activity, onFetchSubscriptionStatus)
                    }
                })
            } else {
                // Without a network the caller gets a toast but no onSuccess or onFail.
                Toast.makeText(activity, "No internet Connection!", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /**
         * Reads offeringYearly and checks ENTITLEMENTS_IDENTIFIER_YEARLY, which holds the same
         * "Premium" value, so its entitlement checks match the monthly flow.
         */
        fun makeYearlyPurchase(activity: Activity, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            if (activity.isNetworkAvailable()) {
                // The same chain as the monthly purchase, on the yearly offering.
                val purchaseParams = offeringYearly?.availablePackages?.first()?.product?.subscriptionOptions?.basePlan?.let {
                    PurchaseParams.Builder(activity, it).build()
                } ?: return
                Purchases.sharedInstance.purchaseWith(purchaseParams, { error, userCancelled ->
                    if (error.code == PurchasesErrorCode.UnknownBackendError) {
                        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
                            override fun onReceived(customerInfo: CustomerInfo) {
                                Log.d("RevenueCat", "Customer Info: $customerInfo")
                                val activeEntitlement = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_YEARLY]
                                if (activeEntitlement != null && activeEntitlement.isActive) {
                                    // User has access to the content
                                    purchaseSuccess(activity, onFetchSubscriptionStatus)
                                }
                            }

                            override fun onError(error: PurchasesError) {
                                Log.e("RevenueCat", "Failed to fetch Customer Info: ${error.message}")
                                purchaseFailed(activity, error.message, onFetchSubscriptionStatus)
                            }
                        })
                    } else if (error.code == PurchasesErrorCode.ProductAlreadyPurchasedError) {
                        purchaseSuccess(activity, onFetchSubscriptionStatus)
                    } else {
                        purchaseFailed(activity, error.message, onFetchSubscriptionStatus)
                    }
                }, { storeTransaction, customerInfo ->
                    val activeEntitlement = customerInfo.entitlements[ENTITLEMENTS_IDENTIFIER_YEARLY]
                    if (activeEntitlement != null && activeEntitlement.isActive) {
                        purchaseSuccess(activity, onFetchSubscriptionStatus)
                    }
                })
            } else {
                Toast.makeText(activity, "No internet Connection!", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        /**
         * Invokes the caller's onSuccess before showing the toast, so the callback runs even if
         * showing the toast fails.
         */
        private fun purchaseSuccess(activity: Activity, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            onFetchSubscriptionStatus.onSuccess()
            Toast.makeText(activity, "Congratulations you have subscribed this product!", Toast.LENGTH_SHORT).show()
        }

        /**
         * The error text from RevenueCat is shown directly as the toast message.
         */
        private fun purchaseFailed(activity: Activity, error: String, onFetchSubscriptionStatus: OnFetchSubscriptionStatus) {
            onFetchSubscriptionStatus.onFail()
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }

        /**
         * Splits a string into 1000-character pieces and logs each as its own entry, so long
         * offering dumps are not cut off in Logcat.
         */
        fun printLongLog(veryLongString: String) {
            try {
                val maxLogSize = 1000
                val lengthOfVeryLongString = veryLongString.length
                val splitSize = lengthOfVeryLongString / maxLogSize

                if (splitSize < 0) return

                // The range is inclusive: a 2500-character string gives splitSize 2 and logs
                // [0,1000), [1000,2000) and [2000,2500).
                for (i in 0..splitSize) {
                    val start = i * maxLogSize
                    var end = (i + 1) * maxLogSize
                    // Clamps the end to the string length so the last piece stops at the final
                    // character instead of overrunning.
                    end = min(end.toDouble(), veryLongString.length.toDouble()).toInt()
                    Log.e(TAG, veryLongString.substring(start, end))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
