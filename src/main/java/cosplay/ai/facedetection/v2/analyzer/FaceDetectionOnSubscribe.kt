/*
 * Bridges one ML Kit face-detection task into an RxJava Single. Every outcome is delivered through
 * onSuccess, with failures wrapped as FaceDetectionResult.Error, so the stream never errors and
 * the caller's flatMap sees each case. A missing or recycled bitmap, or a failure building the
 * input image, ends the call early before the detector is touched.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.mlkit.vision.common.InputImage
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class FaceDetectionOnSubscribe(val request: FaceDetectionRequest, val dataSource: FaceDetectionDataSource) :
    SingleOnSubscribe<FaceDetectionResult> {

    override fun subscribe(emitter: SingleEmitter<FaceDetectionResult>) {
        val bitmap = request.bitmap
        if (bitmap == null || bitmap.isRecycled) {
            emitter.onSuccess(FaceDetectionResult.Error(request, Throwable("FaceDetectionDataSource : bitmap is null or recycled")))//not success, exception occurs
            return
        }
        var image: InputImage
        try {
            // Rotation 0 tells the detector the bitmap is already upright.
            image = InputImage.fromBitmap(bitmap, 0)
        } catch (e: Exception) {
            emitter.onSuccess(FaceDetectionResult.Error(request, Throwable(e))) //catch crash process
            return
        }
        // Reading value creates the detector on first use. Success, cancel and failure each emit
        // once.
        dataSource.faceDetector.value
            .process(image)
            .addOnSuccessListener(
                SuccessCallbackAdapter(
                    FaceListCallback(
                        emitter,
                        request
                    )
                )
            )
            .addOnCanceledListener(
                FaceDetectionCancelListener(
                    emitter,
                    request
                )
            )
            .addOnFailureListener(
                FaceDetectionFailureListener(
                    emitter,
                    request
                )
            )
    }
}
