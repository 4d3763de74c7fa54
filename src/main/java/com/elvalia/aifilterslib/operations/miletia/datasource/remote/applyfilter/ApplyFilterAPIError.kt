/*
 * Exceptions holding a nullable message and an integer code; ExcessiveUseError is kept apart from
 * every other Error.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.applyfilter

sealed class ApplyFilterAPIError(override val message: String?, open val code: Int) : Exception(message) {

    class Error(override val message: String?, override val code: Int) : ApplyFilterAPIError(message, code)
    class ExcessiveUseError(override val message: String?, override val code: Int) : ApplyFilterAPIError(message, code)

    /**
     * A null message prints as "null".
     */
    fun asFullMessage() = "message: $message, code: $code"
}
