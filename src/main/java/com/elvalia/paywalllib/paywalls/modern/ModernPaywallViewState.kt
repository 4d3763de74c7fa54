/*
 * Holds the modern paywall's screen state and derives UI values from it, namely banner visibility
 * and a localized price label per product, both built on the ProductQueryState helpers.
 */
package com.elvalia.paywalllib.paywalls.modern

import android.content.Context
import android.view.View
import com.elvalia.payboxlib.client.product.SubscriptionPeriod
import app.ids.StringIds as Strings

internal data class ModernPaywallViewState(
    val productListState: ProductQueryState? = null,
    val purchaseResultState: PurchaseState? = null,
    val isBillingUnavailable: Boolean = false,
    val trialOptionSelected: Boolean = true,
) {
    /**
     * The banner is hidden while billing is unavailable, while products load, or after a query
     * error; a null productListState leaves it visible.
     */
    fun getBannerVisibility(): Int = if (
        isBillingUnavailable ||
        productListState is ProductQueryState.Loading ||
        productListState?.isProductListError() == true
    ) {
        View.GONE
    } else {
        View.VISIBLE
    }

    /**
     * Looks the product up by ID among the loaded products; an unknown ID, a state that is not
     * loaded or an empty list all give an empty string through orEmpty.
     */
    fun getPriceLabel(context: Context, productId: String): String {
        return productListState?.getLoadedProducts()?.firstOrNull { product ->
            product.productId == productId
        }?.let { product ->
            // Products without a known period get an empty period text
            val productPeriodText = when (product.subscriptionPeriod) {
                SubscriptionPeriod.WEEKLY -> context.getString(Strings.subscription_weekly_label)
                SubscriptionPeriod.MONTHLY -> context.getString(Strings.subscription_monthly_label)
                SubscriptionPeriod.SIX_MONTHS -> context.getString(Strings.subscription_six_monthly_label)
                SubscriptionPeriod.YEARLY -> context.getString(Strings.subscription_yearly_label)
                else -> ""
            }
            // Passes the formatted price and the period text as the two format arguments of the
            // price resource string.
            context.getString(
                Strings.paywalllib_price_just,
                product.productFormattedPrice,
                productPeriodText,
            )
        }.orEmpty()
    }
}
