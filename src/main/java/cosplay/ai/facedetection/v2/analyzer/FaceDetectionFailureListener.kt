/*
 * Wraps the detection task's exception in an Error result, delivered through onSuccess rather than
 * onError.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

internal class FaceDetectionFailureListener(val emitter: SingleEmitter<FaceDetectionResult>, val request: FaceDetectionRequest) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        emitter.onSuccess(
            FaceDetectionResult.Error(request, exception)
        )//not success, exception occurs
    }
}
