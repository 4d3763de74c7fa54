/*
 * Loads a small thumbnail of a gallery image and runs ML Kit face detection on it, suspending
 * until one Success or Error result is ready. On Android Q and newer the thumbnail comes from a
 * content-uri loader. On older versions it comes from the deprecated MediaStore thumbnail API, and
 * the code reads the EXIF orientation of the media uri and rotates or flips the bitmap itself. The
 * detector client is created lazily and shared by all calls on an instance. The task listeners
 * recycle the bitmap, then turn the detected boxes into a face count and a small-face flag.
 */
package com.elvalia.gallerylib.data.datasource.facedetection.mlkit

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import exif.ExifReader
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.ErrorReporter

/**
 * local data source for face detection processing
 * detect photos which contains any face
 */
internal class FaceDetectionMLKitDataSource(private val context: Context) {

    //options for face detector
    private val options by lazy {
        // Fast mode with landmarks, classification and contours all off keeps detection cheap,
        // since only bounding boxes are used. Faces smaller than 0.15 relative to the image are
        // not reported.
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
            .setMinFaceSize(0.15F)
            .build()
    }

    /**
     * Kotlin lazy caches the null from a failed native load as well. The error is reported once,
     * and every later call to detectFace fails at once without trying getClient again.
     */
    private val faceDetector by lazy {
        try {
            FaceDetection.getClient(options)
        } catch (e: UnsatisfiedLinkError) {
            ErrorReporter.reportError(e)
            null
        }
    }

    /**
     * detects a face for given request
     * creates bitmap (from imageId) for mlkit
     * process the bitmap
     * if completed,
     * returns Success result which contains facelist and isFaceSmall boolean
     * if failed (due to exception, corrupt bitmap etc)
     * returns Error result which contains the error
     */
    suspend fun detectFace(faceDetectionMLKitRequest: FaceDetectionMLKitDataSourceRequest): FaceDetectionMLKitResult {
        // Every exit path below must call resume before it returns. A path that returned without
        // resuming would leave the caller suspended for good.
        return suspendCancellableCoroutine { continuation ->

            val faceDetector = faceDetector
            // Copying the lazy value to a local lets it be smart-cast to non-null for the rest of
            // the block.
            if (faceDetector == null) {
                continuation.resume(
                    FaceDetectionMLKitResult.Error(
                        faceDetectionMLKitRequest,
                        IllegalStateException("Could not initialize mlkit.")
                    )
                )
                return@suspendCancellableCoroutine
            }

            val imageId = faceDetectionMLKitRequest.imageId
            val originalBitmap: Bitmap? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        // Asks for a square thumbnail with photoSize on each side, for the content
                        // uri built from imageId. Any exception becomes an Error result.
                        ThumbnailLoader.loadThumbnail(
                            context.contentResolver,
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                imageId
                            ),
                            Size(
                                faceDetectionMLKitRequest.photoSize,
                                faceDetectionMLKitRequest.photoSize
                            )
                        )
                    } catch (e: Exception) {
                        //return a failed task with error message
                        //can not create a bitmap from imageId
                        continuation.resume(
                            FaceDetectionMLKitResult.Error(
                                faceDetectionMLKitRequest,
                                Throwable("Can not create a bitmap from imageId: $imageId")
                            )
                        )
                        return@suspendCancellableCoroutine
                    }
                } else {
                    // This path always returns a MINI_KIND thumbnail, so photoSize from the
                    // request is not used here.
                    @Suppress("DEPRECATION") val source =
                        MediaStore.Images.Thumbnails.getThumbnail(
                            context.contentResolver,
                            imageId,
                            MediaStore.Images.Thumbnails.MINI_KIND,
                            null
                        )
                    if (source != null) {
                        // Stays 0 if the stream cannot be opened or reading fails. That is outside
                        // 2..8, so the thumbnail is then used unrotated.
                        var currentRotationDegree = 0
                        try {
                            // Orientation is read from mediaUri while the pixels come from
                            // imageId, so both must refer to the same image.
                            context.contentResolver.openInputStream(faceDetectionMLKitRequest.mediaUri)
                                ?.use { inputStream ->
                                    currentRotationDegree =
                                        ExifReader(inputStream).getOrientation(ExifInterface.ORIENTATION_UNDEFINED)
                                }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // EXIF orientations 2 to 8 need a flip or rotation. Values 0 (undefined)
                        // and 1 (normal) keep the bitmap as it is.
                        if (currentRotationDegree in 2..8) {
                            var scaledBitmap: Bitmap? = null
                            try {
                                val matrix = Matrix()
                                // Each EXIF case maps to a rotation, a mirror or both. For example
                                // ORIENTATION_ROTATE_90 (6) turns the image 90 degrees clockwise,
                                // and TRANSVERSE rotates by -90 and then mirrors horizontally.
                                when (currentRotationDegree) {
                                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1F, 1F)
                                    ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180F)
                                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                                        matrix.setRotate(180F)
                                        matrix.postScale(-1F, 1F)
                                    }
                                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                                        matrix.setRotate(90F)
                                        matrix.postScale(-1F, 1F)
                                    }
                                    ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90F)
                                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                                        matrix.setRotate(-90F)
                                        matrix.postScale(-1F, 1F)
                                    }
                                    ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90F)
                                }
                                try {
                                    // Builds a transformed copy with filtering. For an identity
                                    // matrix createBitmap may return the source object itself.
                                    scaledBitmap = Bitmap.createBitmap(
                                        source, 0, 0,
                                        source.width,
                                        source.height, matrix, true
                                    )
                                    // Recycling only when a new bitmap was made keeps the returned
                                    // bitmap from being recycled when it is the source itself.
                                    if (scaledBitmap != source) {
                                        source.recycle()
                                    }
                                } catch (e: OutOfMemoryError) {
                                    e.printStackTrace()
                                    // A null here ends in the Error result below instead of
                                    // crashing on low memory.
                                    scaledBitmap = null
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                scaledBitmap = null
                            }
                            scaledBitmap
                        } else {
                            source
                        }
                    } else {
                        null
                    }
                }

            //can not create a valid bitmap
            //return a failed task with error message
            if (originalBitmap == null || originalBitmap.isRecycled) {
                // A recycled bitmap cannot be read by the detector, so it is treated the same as a
                // missing one.
                continuation.resume(
                    FaceDetectionMLKitResult.Error(
                        faceDetectionMLKitRequest,
                        Throwable("Can not create a bitmap from imageId: $imageId")
                    )
                )
                return@suspendCancellableCoroutine
            }

            // The only reference the listeners use to recycle the bitmap. Setting it to null after
            // recycling means each listener frees it at most once.
            var rotatedBitmap: Bitmap? = originalBitmap
            val inputImage: InputImage =
                try {
                    // Rotation is 0 because on the pre-Q path orientation was already applied to
                    // the pixels.
                    InputImage.fromBitmap(originalBitmap, 0)
                } catch (e: Exception) {
                    //InputImage.fromBitmap() failed
                    //return a failed task with error message
                    continuation.resume(
                        FaceDetectionMLKitResult.Error(
                            faceDetectionMLKitRequest,
                            Throwable(e)
                        )
                    )
                    return@suspendCancellableCoroutine
                }

            // Read before detection, because the success listener recycles the bitmap before it
            // computes the ratio.
            val rotatedBitmapWidth = originalBitmap.width
            faceDetector.process(inputImage)
                .addOnSuccessListener { faceRowList ->

                    //recycle rotated bitmap if necessary
                    //return Success result
                    rotatedBitmap?.let {
                        it.recycle()
                        rotatedBitmap = null
                    }
                    val facesBoundingBoxList = faceRowList.map { it.boundingBox }
                    // Scales thumbnail box sizes up to the original image width. With imageWidth
                    // 3000 and a 300 px wide thumbnail the ratio is 10, so a 25 px box counts as
                    // 250 px.
                    val resizeRatio =
                        faceDetectionMLKitRequest.imageWidth.toFloat() / rotatedBitmapWidth
                    // A face is big if either side reaches 200 px after scaling. With no faces at
                    // all, none is true.
                    val noBigFacesExists = facesBoundingBoxList.none {
                        it.width() * resizeRatio >= 200 || it.height() * resizeRatio >= 200
                    }
                    // isFaceSmall is true only when imageWidth is positive and no face is big.
                    // With the default imageWidth of -1 it is always false, whatever was detected.
                    continuation.resume(
                        FaceDetectionMLKitResult.Success(
                            faceDetectionMLKitRequest,
                            faceRowList.size,
                            faceRowList,
                            faceDetectionMLKitRequest.imageWidth > 0 && noBigFacesExists
                        )
                    )
                }
                .addOnCanceledListener {
                    //recycle rotated bitmap if necessary
                    //return a failed task since face detector returns cancelled
                    rotatedBitmap?.let {
                        // A cancelled detection task frees the bitmap and resumes with an Error.
                        it.recycle()
                        rotatedBitmap = null
                    }
                    continuation.resume(
                        FaceDetectionMLKitResult.Error(
                            faceDetectionMLKitRequest,
                            Throwable("Face detection task is cancelled")
                        )
                    )
                }
                .addOnFailureListener { exception ->
                    //recycle rotated bitmap if necessary
                    //return a failed task since face detector returns unsuccessful task
                    rotatedBitmap?.let {
                        // A failed detection task frees the bitmap and passes the detector's
                        // exception on as the error.
                        it.recycle()
                        rotatedBitmap = null
                    }
                    continuation.resume(
                        FaceDetectionMLKitResult.Error(
                            faceDetectionMLKitRequest,
                            exception
                        )
                    )
                }

            // No cleanup is registered, so cancelling the caller does not stop the detection task.
            // A listener that fires afterwards resumes a continuation that is already cancelled.
            continuation.invokeOnCancellation { }
        }
    }
}
