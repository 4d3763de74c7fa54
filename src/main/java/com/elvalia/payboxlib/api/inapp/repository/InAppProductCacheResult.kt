/*
 * Represents a cached in-app product lookup as one of four states: verified data, a failure with
 * unverified stale data and its error, loading, or idle.
 */
package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

sealed class InAppProductCacheResult {
    /**
     * The constructor accepts only verified data, but the property exposes it as the base
     * InAppProductData type.
     */
    class Success(inAppProductData: InAppProductData.Verified) : InAppProductCacheResult() {
        val inAppProductData: InAppProductData = inAppProductData
    }

    class Failed(
        staleInAppProductData: InAppProductData.NotVerified,
        val throwable: Throwable
    ) : InAppProductCacheResult() {
        val staleInAppProductData: InAppProductData = staleInAppProductData
    }

    object Loading : InAppProductCacheResult()

    object Idle : InAppProductCacheResult()
}
