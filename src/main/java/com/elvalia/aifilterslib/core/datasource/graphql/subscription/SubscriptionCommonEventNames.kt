/*
 * Strings compared exactly against an event's state (ERROR) or subState (the others) to detect
 * failed processing.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

enum class SubscriptionCommonEventNames(val eventName: String) {
    ERROR(eventName = "ERROR"),
    VIOLATING_CONTENT_ERROR(eventName = "VIOLATING_CONTENT_ERROR"),
    NO_FACE_FOUND(eventName = "NO_FACE_FOUND")
}
