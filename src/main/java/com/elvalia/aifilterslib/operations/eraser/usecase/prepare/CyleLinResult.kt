/*
 * Sealed result type whose only case carries an eraser context with its image and correlation ids.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.prepare

import cylelin.EraserContext

sealed class CyleLinResult {
    data class Success(val context: EraserContext, val imageId: String, val correlationID: String) : CyleLinResult()
}
