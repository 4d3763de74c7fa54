/*
 * Extension helpers that read the product id and title from two InAppProductData subtypes,
 * returning null for any other subtype.
 */
package app.billing.product

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData

fun InAppProductData.getProductId() = when (this) {
    is InAppProductData.c_2 -> this.b.c

    is InAppProductData.b_2 -> this.c

    else -> null
}

fun InAppProductData.getProductTitle() = when (this) {
    is InAppProductData.c_2 -> this.b.a

    is InAppProductData.b_2 -> this.b

    else -> null
}
