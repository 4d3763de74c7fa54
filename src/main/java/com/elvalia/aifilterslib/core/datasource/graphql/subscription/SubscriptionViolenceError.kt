/*
 * Singleton Throwable, so every reference is the same instance with a fixed message.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

object SubscriptionViolenceError : Throwable(message = "SubscriptionViolenceError")
