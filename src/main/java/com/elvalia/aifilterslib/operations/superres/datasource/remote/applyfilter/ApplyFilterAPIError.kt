/*
 * Sealed exception hierarchy for the apply-filter call, where each subclass carries a message and
 * an integer code.
 */
package com.elvalia.aifilterslib.operations.superres.datasource.remote.applyfilter

sealed class ApplyFilterAPIError(
    override val message: String,
    open val code: Int
) : Exception(message) {

    class Error(
        override val message: String,
        override val code: Int
    ) : ApplyFilterAPIError(message, code)

    class ExcessiveUseError(
        override val message: String,
        override val code: Int
    ) : ApplyFilterAPIError(message, code)

    /**
     * Formats both fields into one string, e.g. message "x" with code 5 gives "message: x, code:
     * 5".
     */
    fun asFullMessage(): String {
        return "message: $message, code: $code"
    }
}
