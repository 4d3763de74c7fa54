/*
 * Immutable inputs for one Flux generation call, with a nullable invoice token and collection id.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generate

internal data class GenerateFluxUseCaseRequest(
    val appID: String,
    val appPlatform: String,
    val operationType: String,
    val invoiceToken: String?,
    val collectionId: String?,
    val outputImageCount: Int,
    val people: Int,
)
