package com.elvalia.payboxlib.client.product

/**
 * Converts category type to known categories of Google Play Billing Library
 */
internal fun ProductType.toSkuType(): String = when (this) {
    // Both values match SkuDetails types, which the fetcher maps back the same way.
    ProductType.IN_APP -> "inapp"
    ProductType.SUBSCRIPTION -> "subs"
}
