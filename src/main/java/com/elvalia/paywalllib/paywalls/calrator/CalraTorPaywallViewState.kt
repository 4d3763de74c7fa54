/*
 * Immutable snapshot of the paywall screen that derives View visibility constants from its billing
 * and product-loading fields instead of storing them.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.view.View
import com.elvalia.paywalllib.paywalls.calrator.model.CalraTorReviewItem

/**
 * The defaults describe the first screen: no reviews, no product query yet (null), no purchase
 * result, and the trial option switched on.
 */
internal data class CalraTorPaywallViewState(
    val reviewItems: List<CalraTorReviewItem> = emptyList(),
    val productListState: ProductListState? = null,
    val purchaseResultState: PurchaseResultState? = null,
    val isBillingUnavailable: Boolean = false,
    val trialOptionSelected: Boolean = true,
) {
    val contentVisibility: Int get() {
        // Hidden while billing is unavailable, the state is Idle, or the product list failed;
        // visible otherwise, including when productListState is null.
        return if (isBillingUnavailable || productListState is ProductListState.Idle || (productListState != null && productListState.isProductListFailed())) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Uses the same hiding rules as contentVisibility, and also hides the section when the trial
     * option is off; for example, loaded products with trialOptionSelected false give INVISIBLE.
     */
    val trialSectionVisibility: Int get() {
        return if (isBillingUnavailable || productListState is ProductListState.Idle || (productListState != null && productListState.isProductListFailed()) || !trialOptionSelected) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
