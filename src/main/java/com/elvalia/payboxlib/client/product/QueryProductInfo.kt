/*
 * Names one product to query, by its id and product type.
 */
package com.elvalia.payboxlib.client.product

data class QueryProductInfo(
    val productId: String,
    val productType: ProductType,
)
