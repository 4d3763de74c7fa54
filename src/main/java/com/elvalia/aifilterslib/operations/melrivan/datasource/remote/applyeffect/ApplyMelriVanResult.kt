/*
 * Two-way outcome of an apply-effect call: the returned image id on success, otherwise the failure
 * as a Throwable.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect

sealed class ApplyMelriVanResult {
    data class Success(val imageId: String) : ApplyMelriVanResult()
    data class Failed(val error: Throwable) : ApplyMelriVanResult()
}
