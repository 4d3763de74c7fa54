/*
 * Describes one queried product: its id, type, texts, price in micros and as a decimal, free trial
 * days, subscription period and the raw billing object.
 */
package com.elvalia.payboxlib.client.product

data class ProductDetailItem(
    val productId: String,
    val productType: ProductType,
    val productDescription: String,
    val productTitle: String,
    val productName: String,
    val priceAmountMicros: Long,
    val priceAmount: Double?,
    val priceCurrency: String,
    val productFormattedPrice: String,
    val freeTrialDays: Int,
    val productRawData: ProductRawData,
    val subscriptionPeriod: SubscriptionPeriod?,
)
