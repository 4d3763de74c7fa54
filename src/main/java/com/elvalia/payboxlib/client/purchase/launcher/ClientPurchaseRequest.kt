/*
 * Pairs a product detail item with optional metadata, which may be null.
 */
package com.elvalia.payboxlib.client.purchase.launcher

import com.elvalia.payboxlib.client.product.ProductDetailItem

data class ClientPurchaseRequest(
    val productDetailItem: ProductDetailItem,
    val metadata: ClientPurchaseRequestMetadata?
)
