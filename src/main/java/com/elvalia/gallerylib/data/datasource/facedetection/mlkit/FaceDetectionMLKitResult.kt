package com.elvalia.gallerylib.data.datasource.facedetection.mlkit

import com.google.mlkit.vision.face.Face

/**
 * Represents a sealed class result object for face detection.
 */
internal sealed class FaceDetectionMLKitResult {
    /**
     * represents success face detection result
     * @property faceDetectionMLKitDataSourceRequest is a [FaceDetectionMLKitDataSourceRequest] object that contains image uri to process
     * @property faceCount represents how many face detected
     * @property faceList is the list that contains all detected faces on the media
     * @property isFaceSmall detected faces are smaller than 200 pixel
     */
    data class Success(
        val faceDetectionMLKitDataSourceRequest: FaceDetectionMLKitDataSourceRequest,
        val faceCount: Int,
        val faceList: List<Face>,
        val isFaceSmall: Boolean
    ) : FaceDetectionMLKitResult()

    /**
     * represents failed status of face detection task
     * @property faceDetectionMLKitDataSourceRequest is a [FaceDetectionMLKitDataSourceRequest] object that contains image uri to process
     * @property error contains exception which fails detection
     */
    data class Error(
        val faceDetectionMLKitDataSourceRequest: FaceDetectionMLKitDataSourceRequest,
        val error: Throwable
    ) : FaceDetectionMLKitResult()
}
