/*
 * Immutable paywall screen state; every field has a default, so a no-argument instance means
 * nothing is loaded.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

data class TrickyPaywallViewState(
    val productListState: ProductListState? = null,
    val purchaseResultState: PurchaseResultState? = null,
    val isBillingUnavailable: Boolean = false,
    val userIdentifier: String? = null
)
