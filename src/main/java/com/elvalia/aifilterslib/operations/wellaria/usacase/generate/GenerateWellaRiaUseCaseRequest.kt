/*
 * Carries the inputs of one generation request; every field is typed Any.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generate

data class GenerateWellaRiaUseCaseRequest(
    val appID: Any,
    val appPlatform: Any,
    val operationType: Any,
    val invoiceToken: Any,
    val selections: Any,
    val people: Any
)
