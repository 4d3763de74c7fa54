/*
 * Groups the untyped keys that a Flux generations lookup uses.
 */
package com.elvalia.aifilterslib.operations.flux.usecase.generations

data class FluxGenerationsUseCaseRequest(
    val appID: Any?,
    val appPlatform: Any?,
    val operationType: Any?,
    val invoiceToken: Any?,
    val stateName: Any?
)
