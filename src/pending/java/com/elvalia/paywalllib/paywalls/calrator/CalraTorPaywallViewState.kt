package com.elvalia.paywalllib.paywalls.calrator

import android.view.View
import com.elvalia.paywalllib.paywalls.calrator.model.CalraTorReviewItem

internal data class CalraTorPaywallViewState(
    val reviewItems: List<CalraTorReviewItem> = emptyList(),
    val productListState: ProductListState? = null,
    val purchaseResultState: PurchaseResultState? = null,
    val isBillingUnavailable: Boolean = false,
    val trialOptionSelected: Boolean = true,
) {
    fun getContentVisibility(): Int {
        // Hidden while billing is unavailable, the state is Idle, or isProductLoaded returns true;
        // visible otherwise, including when productListState is null.
        return if (isBillingUnavailable || productListState is ProductListState.Idle || (productListState != null && isProductLoaded(productListState))) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }

    fun getTrialSectionVisibility(): Int {
        // Same rules as the content, and also hidden when the trial option is not selected.
        return if (isBillingUnavailable || productListState is ProductListState.Idle || (productListState != null && isProductLoaded(productListState)) || !trialOptionSelected) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
