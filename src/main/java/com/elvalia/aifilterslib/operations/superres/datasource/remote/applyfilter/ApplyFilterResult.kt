/*
 * Represents an apply-filter outcome as either an optional image ID or an optional error.
 */
package com.elvalia.aifilterslib.operations.superres.datasource.remote.applyfilter

sealed class ApplyFilterResult {

    data class Success(val imageID: String?) : ApplyFilterResult()
    data class Failed(val error: ApplyFilterAPIError?) : ApplyFilterResult()
}
