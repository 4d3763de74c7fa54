/*
 * Holds the Apollo client and the Gson instance used to parse event contexts.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

import com.apollographql.apollo3.ApolloClient
import com.google.gson.Gson

class SubscriptionClientConfig(
    val apolloClient: ApolloClient,
    val gson: Gson
)
