/*
 * Holds the inputs for one filter apply: applyFilter reads appId, operationType, stateName and
 * inferenceId, and only stateName and inferenceId have no defaults.
 */
package com.elvalia.aifilterslib.operations.comfy.usecase.applyfilter

internal data class ComfyApplyFilterUseCaseRequest(
    val appId: Long? = null,
    val appPlatform: AlreRixRequestPlatform? = null,
    val invoiceToken: String? = null,
    val operationType: ComfyOperationType? = null,
    val stateName: ComfyState,
    val inferenceId: String,
    val workflowId: String? = null
)
