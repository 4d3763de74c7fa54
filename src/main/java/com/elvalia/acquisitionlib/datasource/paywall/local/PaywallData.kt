/*
 * Serializable paywall model with an ID, an optional image URL and an optional product list.
 */
package com.elvalia.acquisitionlib.datasource.paywall.local

import kotlinx.serialization.Serializable

@Serializable
data class PaywallData(
    val paywallID: String,
    val imageURL: String? = null,
    val products: List<Product>? = null
) {

    /**
     * A product's priority defaults to null when it is absent.
     */
    @Serializable
    data class Product(
        val productID: String,
        val priority: Int? = null
    )

}
