package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter

/**
 * Request for applying an alchemy filter to an image.
 */
data class AlchemyApplyFilterUseCaseRequest(
    val appId: String,
    val appPlatform: String,
    val invoiceToken: String?,
    val operationType: String = "alchemy",
    val stateName: String = "PROCESS_COMPLETED",
    val filterId: String,
    val imageId: String
)
