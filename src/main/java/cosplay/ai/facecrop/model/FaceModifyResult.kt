package cosplay.ai.facecrop.model

import android.graphics.RectF

/**
 * Outcome of placing a crop around the faces found in a photo; rects are in bitmap pixels.
 */
sealed class FaceModifyResult {
    data class Success(val originalFaceRectList: List<RectF>, val unionFaceSquare: RectF) : FaceModifyResult()
    object NoFaceFound : FaceModifyResult()
    object FaceTooSmall : FaceModifyResult()
    object Error : FaceModifyResult()
}
