/*
 * Holds one face detection request's outcome: the found faces with their count, or the thrown
 * error, each paired with its request.
 */
package cosplay.ai.facedetection.v2.analyzer

sealed class FaceDetectionResult {

    data class Success(
        val faceDetectionRequest: FaceDetectionRequest,
        val faceCount: Int,
        val faceList: List<com.google.mlkit.vision.face.Face>
    ) : FaceDetectionResult()

    data class Error(
        val faceDetectionRequest: FaceDetectionRequest,
        val error: Throwable
    ) : FaceDetectionResult()

}
