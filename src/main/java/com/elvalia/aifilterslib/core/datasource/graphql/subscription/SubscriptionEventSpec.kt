/*
 * Describes the awaited event: its subState name, Gson target class and acceptance filter.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

class SubscriptionEventSpec<T>(
    val correlationId: String,
    val eventName: String,
    val responseType: Class<T>,
    val filter: (T) -> Boolean
)
