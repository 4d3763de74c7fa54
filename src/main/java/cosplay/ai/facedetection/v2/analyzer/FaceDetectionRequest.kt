/*
 * Input for one detection: an optional bitmap and a minFace value.
 */
package cosplay.ai.facedetection.v2.analyzer

import android.graphics.Bitmap

data class FaceDetectionRequest(
    val bitmap: Bitmap?,
    val minFace: Float,
    val imageRotation: Int = 0
)
