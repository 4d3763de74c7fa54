/*
 * Carries the values the use case needs to read and observe generations.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations

data class WellaRiaGenerationsUseCaseRequest(
    val appID: AppID,
    val appPlatform: AppPlatform,
    val operationType: OperationType,
    val invoiceToken: InvoiceToken,
    val stateName: StateName,
)
