/*
 * Immutable snapshot of the paywall screen, built from product loading, purchase outcome, billing
 * availability and trial flags. Its getters turn that state into View visibility constants.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View

data class ReminderPaywallFragmentViewState(
    val productListState: ProductListState? = null,
    val purchaseResultState: PurchaseResultState? = null,
    val isBillingUnavailable: Boolean = false,
    val hasFreeTrial: Boolean = false
) {

    val progressVisibility: Int
        get() = if (isBillingUnavailable || productListState is ProductListState.Loading || productListState?.isQueryError() == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

    val retryVisibility: Int
        get() = if (productListState is ProductListState.Loading || isBillingUnavailable || productListState?.isQueryError() == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
}
