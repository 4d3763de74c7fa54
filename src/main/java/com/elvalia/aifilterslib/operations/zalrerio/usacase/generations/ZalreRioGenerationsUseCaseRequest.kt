/*
 * Holds five read-only strings; as a data class, equals, hashCode and copy use every field.
 */
package com.elvalia.aifilterslib.operations.zalrerio.usacase.generations

data class ZalreRioGenerationsUseCaseRequest(
    val appID: String,
    val appPlatform: String,
    val operationType: String,
    val invoiceToken: String,
    val stateName: String
)
