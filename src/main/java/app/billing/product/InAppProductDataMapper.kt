/*
 * Reads the product id and title (the purchase's token, also read as the invoice token) from the
 * two InAppProductData subtypes.
 */
package app.billing.product

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

object InAppProductDataMapper {

    fun getProductId(data: InAppProductData) = when (data) {
        is InAppProductData.Verified -> data.inAppProduct.productId

        is InAppProductData.NotVerified -> data.productId
    }

    fun getProductTitle(data: InAppProductData) = when (data) {
        is InAppProductData.Verified -> data.inAppProduct.invoiceToken

        is InAppProductData.NotVerified -> data.purchaseToken
    }

    fun getInvoiceToken(data: InAppProductData) = getProductTitle(data)
}
