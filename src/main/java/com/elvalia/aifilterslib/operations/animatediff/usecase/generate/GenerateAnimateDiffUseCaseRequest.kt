/*
 * Holds inputs for an AnimateDiff generate request; each field is an untyped Any? defaulting to
 * null, so callers may leave out any of them.
 */
package com.elvalia.aifilterslib.operations.animatediff.usecase.generate

data class GenerateAnimateDiffUseCaseRequest(
    val appID: Any? = null,
    val appPlatform: Any? = null,
    val operationType: Any? = null,
    val invoiceToken: Any? = null,
    val gender: Any? = null,
    val skinColor: Any? = null,
    val selections: Any? = null,
    val files: Any? = null
)
