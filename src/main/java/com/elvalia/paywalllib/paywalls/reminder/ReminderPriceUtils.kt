/*
 * Helpers that read the first product from a finished query and format its micro-unit price as a
 * locale-based currency string. A Loading state counts as neither a loaded product nor an error.
 */
package com.elvalia.paywalllib.paywalls.reminder

import com.elvalia.payboxlib.client.product.ProductDetailItem
import com.elvalia.payboxlib.client.product.ProductResult
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun ProductListState.getLoadedProduct(): ProductDetailItem? {
    // Only a Loaded state holding a Success result yields a product. An empty item list gives null
    // through firstOrNull.
    return if (this is ProductListState.Loaded && this.queryResult is ProductResult.Success) {
        this.queryResult.productDetailData.products.firstOrNull()
    } else {
        null
    }
}

fun ProductListState.isQueryError(): Boolean {
    return this is ProductListState.Loaded && this.queryResult is ProductResult.Error
}

fun ProductDetailItem?.formatPrice(): String {
    // A null receiver skips the let block and yields an empty string.
    return this?.let {
        val zeroPrice = 0.0
        val priceRatio = 1_000_000f // Micro currency to normal currency
        // Prices arrive in micros, so 4,990,000 divided by 1,000,000 gives 4.99.
        val price = it.priceAmountMicros / priceRatio

        // The device's default locale decides the layout of the string. priceCurrency must be a
        // valid ISO 4217 code, or Currency.getInstance throws.
        val currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault())
        currencyInstance.currency = Currency.getInstance(it.priceCurrency)

        val priceCurrency = currencyInstance.format(zeroPrice)
        val fixedPriceCurrency = priceCurrency.replace("0.00", "")

        val formattedPriceWithCurrency = currencyInstance.format(price)
            .replace(fixedPriceCurrency, fixedPriceCurrency)
        formattedPriceWithCurrency
    } ?: ""
}
