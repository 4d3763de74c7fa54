package com.elvalia.paywalllib.paywalls.hidden

import android.view.View

/**
 * Immutable screen state; the defaults start with the trial option selected and billing treated as
 * available.
 */
data class HiddenPaywallViewState(
    val productListState: ProductListState? = null,
    val purchaseResultState: PurchaseResultState? = null,
    val isBillingUnavailable: Boolean = false,
    val trialOptionSelected: Boolean = true
) {
    /**
     * Restore stays visible unless billing is unavailable, products are loading, or
     * the product list failed. A null productListState leaves it visible.
     */
    val restoreButtonVisibility: Int
        get() {
            val isLoading = productListState is ProductListState.Loading
            val isFailed =
                productListState is ProductListState.Loaded && productListState.isProductListFailed()

            return if (!isBillingUnavailable && !isLoading && !isFailed) View.VISIBLE else View.GONE
        }
}
