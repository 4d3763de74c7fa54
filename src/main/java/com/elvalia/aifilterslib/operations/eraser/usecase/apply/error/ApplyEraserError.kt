/*
 * Declares the two failures the eraser apply flow throws, each carrying a message, as one sealed
 * hierarchy.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.apply.error

sealed class ApplyEraserError(override val message: String) : Exception(message) {

    internal class Error(override val message: String) : ApplyEraserError(message)

    internal class ExcessiveUseError(override val message: String) : ApplyEraserError(message)
}
