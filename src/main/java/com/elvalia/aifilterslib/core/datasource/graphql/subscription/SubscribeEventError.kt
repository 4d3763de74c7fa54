/*
 * Exception hierarchy for failed subscription events, each variant carrying a message and a
 * numeric code that the collector takes from SubscribeEventErrorCode.
 */
package com.elvalia.aifilterslib.core.datasource.graphql.subscription

sealed class SubscribeEventError(
    override val message: String?,
    open val code: Int?
) : Exception(message) {
    class NoFaceFoundError(
        override val message: String?,
        override val code: Int?
    ) : SubscribeEventError(message, code)

    class ViolenceError(
        override val message: String?,
        override val code: Int?
    ) : SubscribeEventError(message, code)

    class Error(
        override val message: String?,
        override val code: Int?
    ) : SubscribeEventError(message, code)

    /**
     * For example, the no-face error formats as "message: No face found, code: -4".
     */
    fun asFullMessage(): String {
        return "message: $message, code: $code"
    }
}
