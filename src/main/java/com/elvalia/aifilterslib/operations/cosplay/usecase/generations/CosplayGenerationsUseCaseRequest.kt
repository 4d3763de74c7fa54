/*
 * Carries the inputs for getGenerations; every field is nullable and defaults to null, so callers
 * may pass any subset.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generations

data class CosplayGenerationsUseCaseRequest(
    val appID: String? = null,
    val appPlatform: String? = null,
    val operationType: String? = null,
    val invoiceToken: String? = null,
    val stateName: String? = null,
)
