/*
 * Holds the ML Kit face detector options and a client built from them.
 */
package cosplay.ai.facedetection.v2.analyzer

import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

internal class FaceDetectionDataSource {
    private val detectorOptions = FaceDetectorOptions.Builder()
        .setPerformanceMode(1).setLandmarkMode(1).setClassificationMode(1).setContourMode(1).setMinFaceSize(0.15f).build()

    /**
     * The client is created only when .value is first read, then reused.
     */
    val faceDetector = lazy { FaceDetection.getClient(detectorOptions) }
}
