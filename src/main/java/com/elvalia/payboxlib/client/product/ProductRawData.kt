package com.elvalia.payboxlib.client.product

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/** Generic type for raw data of products */
sealed class ProductRawData {

    /** Raw data backed by product details */
    data class Offer(
        val productDetail: ProductDetails
    ) : ProductRawData()

    /** Raw data backed by sku details */
    data class Sku(
        val skuDetails: SkuDetails
    ) : ProductRawData()
}
