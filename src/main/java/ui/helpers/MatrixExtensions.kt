package ui.helpers

import android.graphics.Matrix

// Shared scratch buffer for copying matrix values; not thread-safe.
private val matrixValues = FloatArray(9)

/**
 * The values are copied through the buffer, so later changes to the source don't affect the copy.
 */
internal fun Matrix.copy(): Matrix = Matrix().apply { setValues(matrixValues.apply { this@copy.getValues(this) } ) }
