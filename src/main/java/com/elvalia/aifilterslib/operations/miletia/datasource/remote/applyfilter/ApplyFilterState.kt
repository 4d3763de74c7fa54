/*
 * A filter run is either Idle or Failed, holding an ApplyFilterAPIError that defaults to null.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter

sealed class ApplyFilterState {
    object Idle : ApplyFilterState()
    data class Failed(val error: ApplyFilterAPIError? = null) : ApplyFilterState()
}
