/*
 * Outcome of an apply-filter call: Success, or Failed holding its error.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter

sealed class ApplyFilterResult {
    object Success : ApplyFilterResult()
    data class Failed(val error: AlchemyApplyFilterAPIError) : ApplyFilterResult()
}
