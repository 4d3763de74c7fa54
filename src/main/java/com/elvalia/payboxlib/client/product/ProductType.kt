/*
 * Separates one-time in-app products from subscriptions when fetched items are priced.
 */
package com.elvalia.payboxlib.client.product

enum class ProductType {
    IN_APP,
    SUBSCRIPTION
}
