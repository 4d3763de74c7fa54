/*
 * Holds the parameters of one filter request. Every field is nullable and defaults to null, so
 * callers may supply any subset.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter

data class ApplyFilterUseCaseRequest(
    val appId: String? = null,
    val appPlatform: String? = null,
    val invoiceToken: String? = null,
    val operationType: String? = null,
    val stateName: String? = null,
    val faceId: String? = null,
    val filterId: String? = null,
    val imageId: String? = null
)
