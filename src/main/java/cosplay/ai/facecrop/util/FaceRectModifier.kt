package cosplay.ai.facecrop.util

import android.graphics.Matrix
import android.graphics.RectF
import cosplay.ai.facecrop.model.FaceModifyResult
import io.reactivex.Single

/**
 * Places a square crop around the detected faces: their union, grown upwards by
 * increaseHeightFactor and downwards by testIncreaseHeightFactor of its height (hair and chin), made
 * square about its centre and kept inside the image. No face gives NoFaceFound; faces that are all
 * narrower than a tenth of the image's shorter side give FaceTooSmall.
 */
class FaceRectModifier {

    fun modify(
        faceList: List<RectF>,
        increaseHeightFactor: Float,
        testIncreaseHeightFactor: Float,
        imageRotation: Int,
        imageRect: RectF
    ): Single<FaceModifyResult> = Single.fromCallable {
        val faces = faceList.map { face ->
            RectF(face).also { Matrix().apply { setRotate(imageRotation.toFloat(), imageRect.centerX(), imageRect.centerY()) }.mapRect(it) }
        }
        when {
            faces.isEmpty() -> FaceModifyResult.NoFaceFound
            faces.all { it.width() < min(imageRect.width(), imageRect.height()) / 10 } -> FaceModifyResult.FaceTooSmall
            else -> {
                val union = RectF(faces.first()).apply { faces.forEach { union(it) } }
                val height = union.height()
                union.top -= height * increaseHeightFactor
                union.bottom += height * testIncreaseHeightFactor
                val side = min(kotlin.math.max(union.width(), union.height()), min(imageRect.width(), imageRect.height()))
                val square = RectF(union.centerX() - side / 2, union.centerY() - side / 2, union.centerX() + side / 2, union.centerY() + side / 2)
                square.offset(
                    kotlin.math.max(imageRect.left - square.left, 0f) + kotlin.math.min(imageRect.right - square.right, 0f),
                    kotlin.math.max(imageRect.top - square.top, 0f) + kotlin.math.min(imageRect.bottom - square.bottom, 0f)
                )
                FaceModifyResult.Success(faces, square)
            }
        }
    }
}
