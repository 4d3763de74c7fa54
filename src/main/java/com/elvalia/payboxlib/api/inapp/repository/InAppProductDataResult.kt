/*
 * Holds the same four states as the cache result, but its payloads may be any InAppProductData,
 * and data classes compare by value.
 */
package com.elvalia.payboxlib.api.inapp.repository

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

sealed class InAppProductDataResult {
    data class Success(val inAppProductData: InAppProductData) : InAppProductDataResult()
    data class Failed(
        val staleInAppProductData: InAppProductData,
        val throwable: Throwable
    ) : InAppProductDataResult()

    object Loading : InAppProductDataResult()
    object Idle : InAppProductDataResult()

}
