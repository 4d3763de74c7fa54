package com.elvalia.paywalllib.paywalls.tricky

/**
 * @param productListState When loaded gets product list which loaded in advance
 * @param purchaseResultState result of the last purchase
 * @param isBillingUnavailable whether the Google Play Billing service is unavailable
 * @param userIdentifier user identifier
 */
data class TrickyPaywallViewState(
    val productListState: ProductQueryState? = null,
    val purchaseResultState: PurchaseState? = null,
    val isBillingUnavailable: Boolean = false,
    val trialOptionSelected: Boolean = true,
    val userIdentifier: String? = null
) {
    /**
     * A null productListState gives 0, the same as a Loaded result that fails the check below.
     */
    val actionMode: Int
        get() {
            // Billing being unavailable returns 4 whatever the product state is.
            return if (isBillingUnavailable
                || productListState is ProductQueryState.Idle
                || productListState?.isProductQueryFailed() == true
            ) {
                4
            } else {
                0
            }
        }
}
