/*
 * Failure of the apply-filter call with a status code; ExcessiveUseError marks the excessive-use
 * status, Error covers everything else.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter

sealed class AlchemyApplyFilterAPIError(override val message: String?, open val code: Int) : Exception(message) {
    class Error(override val message: String?, override val code: Int) : AlchemyApplyFilterAPIError(message, code)
    class ExcessiveUseError(override val message: String?, override val code: Int) : AlchemyApplyFilterAPIError(message, code)

    /**
     * Builds a one-line log text, e.g. "message: timeout, code: -1".
     */
    fun asFullMessage(): String {
        return "message: $message, code: $code"
    }
}
