// Stand-in for RevenueCat: the kinds of billing error the app tells apart, plus the store
// problem every purchase ends with here (there is no store).
package com.revenuecat.purchases

enum class PurchasesErrorCode(val description: String) {
    StoreProblemError("There was a problem with the store."),
    ProductAlreadyPurchasedError("This product is already active for the user."),
    UnknownBackendError("There was an unknown backend error.")
}
