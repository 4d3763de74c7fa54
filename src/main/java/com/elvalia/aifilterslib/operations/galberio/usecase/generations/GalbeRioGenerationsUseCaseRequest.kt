/*
 * Holds the request parameters for generations; every field defaults to null, so callers set only
 * those they need.
 */
package com.elvalia.aifilterslib.operations.galberio.usecase.generations

data class GalbeRioGenerationsUseCaseRequest(
    val appID: String? = null,
    val appPlatform: String? = null,
    val operationType: String? = null,
    val invoiceToken: String? = null,
    val stateName: String? = null
)
