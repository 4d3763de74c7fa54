/*
 * Holds the list of product details that a product query produces.
 */
package com.elvalia.payboxlib.client.product

data class ProductDetailData(
    val products: List<ProductDetailItem>,
)
