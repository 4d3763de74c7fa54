/*
 * Sealed exception family for the apply-effect call, so a when over its three subclasses is
 * exhaustive, and each passes its message to Exception.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect

sealed class ApplyMelriVanAPIError(override val message: String?) : Exception(message) {
    class Error(override val message: String?) : ApplyMelriVanAPIError(message)
    class ViolationError(override val message: String?) : ApplyMelriVanAPIError(message)
    class ExcessiveUseError(override val message: String?) : ApplyMelriVanAPIError(message)
}
