/*
 * Holds a nullable A/B test id and its test group id.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductABTest(
    val test_id: String?,
    val test_group_id: String?
)
