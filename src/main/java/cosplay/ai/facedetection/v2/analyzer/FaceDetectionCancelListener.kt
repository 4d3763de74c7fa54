/*
 * Reports a cancelled detection task as an Error result through onSuccess, keeping the Single from
 * erroring.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.android.gms.tasks.OnCanceledListener
import io.reactivex.SingleEmitter

internal class FaceDetectionCancelListener(val emitter: SingleEmitter<FaceDetectionResult>, val request: FaceDetectionRequest) :
    OnCanceledListener {
    override fun onCanceled() {
        emitter.onSuccess(
            FaceDetectionResult.Error(
                request,
                Throwable("Face detection task is cancelled")
            )
        )//not success, exception occurs
    }
}
