/*
 * An apply-filter outcome is either the singleton Idle or Failed, with a possibly null error.
 */
package com.elvalia.aifilterslib.operations.comfy.datasource.remote.applyfilter

sealed class ComfyApplyFilterResult {

    object Idle : ComfyApplyFilterResult()

    data class Failed(
        val error: ComfyApplyFilterAPIError?
    ) : ComfyApplyFilterResult()

}
