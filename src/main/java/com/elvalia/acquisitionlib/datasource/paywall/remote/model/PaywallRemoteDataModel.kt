/*
 * Gson mapping of the paywall JSON, with snake_case keys mapped to camelCase properties. The image
 * URL, products and priority may be absent, which leaves them null.
 */
package com.elvalia.acquisitionlib.datasource.paywall.remote.model

import com.google.gson.annotations.SerializedName

data class PaywallRemoteDataModel(
    @SerializedName("paywall_id") val paywallID: String,
    @SerializedName("image_url") val imageURL: String? = null,
    @SerializedName("products") val products: List<Product>? = null,
) {
    data class Product(
        @SerializedName("id") val id: String,
        @SerializedName("priority") val priority: Int? = null // Optional field, default is null
    )
}
