/*
 * Runs face detection on a request and turns the detected faces into adjusted face rectangles.
 * Because detection is wrapped in a Single, it starts only on subscribe and runs again for each
 * subscriber. A success passes the face boxes, both height factors, the rotation and the image
 * bounds to the modifier, while an error becomes a plain error result.
 */
package cosplay.ai.facecrop

import android.graphics.RectF

import cosplay.ai.facecrop.model.FaceModifyResult
import cosplay.ai.facecrop.util.FaceRectModifier
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionDataSource
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionOnSubscribe
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionRequest
import cosplay.ai.facedetection.v2.analyzer.FaceDetectionResult

import io.reactivex.Single

class FaceAnalyzer {

    /**
     * One data source per analyzer, shared by every detection this instance starts.
     */
    private val faceDetectionDataSource = FaceDetectionDataSource()

    /**
     * Created on first use, which only a successful detection reaches.
     */
    private val faceRectModifier: FaceRectModifier by lazy {
        FaceRectModifier()
    }

    fun provideModifiedFaces(
        faceDetectionRequest: FaceDetectionRequest,
        increaseHeightFactor: Float,
        testIncreaseHeightFactor: Float
    ): Single<FaceModifyResult> =
        Single.create(FaceDetectionOnSubscribe(faceDetectionRequest, faceDetectionDataSource))
            .flatMap {
                // Any detection error becomes the fixed FaceModifyResult.Error, so its cause is
                // not passed on.
                when (it) {
                    is FaceDetectionResult.Success -> faceRectModifier.modify(
                        faceList = it.faceList.map { face ->
                            RectF(face.boundingBox)
                        },
                        increaseHeightFactor = increaseHeightFactor,
                        testIncreaseHeightFactor = testIncreaseHeightFactor,
                        imageRotation = faceDetectionRequest.imageRotation,
                        // Without a bitmap the image rect falls back to 1x1
                        imageRect = RectF(
                            0f,
                            0f,
                            faceDetectionRequest.bitmap?.width?.toFloat() ?: 1f,
                            faceDetectionRequest.bitmap?.height?.toFloat() ?: 1f
                        )
                    )
                    is FaceDetectionResult.Error -> Single.just(FaceModifyResult.Error)
                }
            }
}
