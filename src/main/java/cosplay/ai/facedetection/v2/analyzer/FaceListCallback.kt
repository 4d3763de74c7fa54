/*
 * Turns a detector's face list into a Success result carrying the request and face count.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.mlkit.vision.face.Face
import io.reactivex.SingleEmitter

internal class FaceListCallback(private val emitter: SingleEmitter<FaceDetectionResult>, private val request: FaceDetectionRequest) : (List<Face>) -> Unit {
    override fun invoke(faces: List<Face>) {
        emitter.onSuccess(FaceDetectionResult.Success(request, faces.size, faces))
    }
}
