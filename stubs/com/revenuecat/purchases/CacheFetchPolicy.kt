// Stand-in for RevenueCat: how customer info may come from the cache. Both answer the same here.
package com.revenuecat.purchases

enum class CacheFetchPolicy { CACHED_OR_FETCHED, FETCH_CURRENT }
