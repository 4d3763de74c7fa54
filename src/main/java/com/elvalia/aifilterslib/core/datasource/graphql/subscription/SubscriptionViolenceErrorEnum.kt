/*
 * Holds the violating-content subState string, the same value as
 * SubscriptionCommonEventNames.VIOLATING_CONTENT_ERROR.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

enum class SubscriptionViolenceErrorEnum(val eventName: String) {
    VIOLATING_CONTENT_ERROR(eventName = "VIOLATING_CONTENT_ERROR")
}
