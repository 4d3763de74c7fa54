package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

@Serializable
sealed class InAppProductData {

    companion object {
        /**
         * An empty record is NotVerified with both token and product id null.
         */
        fun createEmpty(): NotVerified {
            return NotVerified(
                purchaseToken = null,
                productId = null
            )
        }
    }

    @Serializable
    data class NotVerified(
        val purchaseToken: String?,
        val productId: String?
    ) : InAppProductData()

    @Serializable
    data class Verified(val inAppProduct: InAppProductDataItem) : InAppProductData()

    /**
     * The purchase token (the backend's invoice token once verified); null for an empty record.
     */
    fun getInvoiceToken(): String? {
        return when (this) {
            is NotVerified -> this.purchaseToken
            is Verified -> this.inAppProduct.invoiceToken
        }
    }

    /**
     * Returns null for an empty NotVerified record.
     */
    // NotVerified's own productId getter has the JVM name getProductId.
    @JvmName("productIdOf")
    fun getProductId(): String? {
        return when (this) {
            is NotVerified -> this.productId
            is Verified -> this.inAppProduct.productId
        }
    }
}
