/*
 * Models failures of the Comfy apply-filter call as a sealed exception hierarchy carrying a
 * message and a numeric code, so callers can branch on Error versus ExcessiveUseError.
 */
package com.elvalia.aifilterslib.operations.comfy.datasource.remote.applyfilter

sealed class ComfyApplyFilterAPIError(
    override val message: String,
    open val code: Int
) : Exception(message) {

    /**
     * For example, message "x" with code 5 yields "message: x, code: 5".
     */
    fun asFullMessage(): String {
        return "message: $message, code: $code"
    }

    class Error(
        override val message: String,
        override val code: Int
    ) : ComfyApplyFilterAPIError(
        message = message,
        code = code
    )

    class ExcessiveUseError(
        override val message: String,
        override val code: Int
    ) : ComfyApplyFilterAPIError(
        message = message,
        code = code
    )

}
