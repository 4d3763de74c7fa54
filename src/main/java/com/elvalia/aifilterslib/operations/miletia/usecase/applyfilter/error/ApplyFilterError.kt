/*
 * Sealed exception family for applying a filter; callers can branch exhaustively over its two
 * message-carrying subclasses.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.applyfilter.error

sealed class ApplyFilterError(override val message: String) : Exception(message) {
    class Error(override val message: String) : ApplyFilterError(message)
    class ExcessiveUseError(override val message: String) : ApplyFilterError(message)
}
