/*
 * Bundles five nullable strings that make up an animate-diff generations request into one
 * immutable value.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generations

data class AnimateDiffGenerationsUseCaseRequest(
    val appID: String?,
    val appPlatform: String?,
    val operationType: String?,
    val invoiceToken: String?,
    val stateName: String?
)
