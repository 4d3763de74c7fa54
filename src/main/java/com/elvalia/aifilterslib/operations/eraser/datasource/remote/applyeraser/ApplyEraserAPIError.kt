/*
 * Sealed exception for eraser API failures that carries a message and an Int code, which both
 * subclasses override.
 */
package com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser

sealed class ApplyEraserAPIError(override val message: String?, open val code: Int) :
    Exception(message) {

    class Error(override val message: String?, override val code: Int) :
        ApplyEraserAPIError(message, code)

    class ExcessiveUseError(override val message: String?, override val code: Int) :
        ApplyEraserAPIError(message, code)

    /**
     * For example, message "busy" with code 429 gives "message: busy, code: 429"; a null message
     * prints as "null".
     */
    fun asFullMessage(): String = "message: $message, code: $code"
}
