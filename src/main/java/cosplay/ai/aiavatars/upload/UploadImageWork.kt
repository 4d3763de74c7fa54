/*
 * Uploads one photo of a batch and, once every photo has been counted, either starts the finishing
 * request or reports a configuration error. It picks the picture from the job's image lists,
 * decodes and downsizes it, then sends it through the upload use case. uploadedCount, totalCount
 * and isFinishedFlow are shared by all calls of a batch: each success or failure adds one to the
 * count, and isFinishedFlow is set once any photo fails.
 */
package cosplay.ai.aiavatars.upload

import android.graphics.Bitmap
import bitmap.decode.BitmapDecoder
import cosplay.ai.aiavatars.usecase.UploadFinishedUseCase
import cosplay.ai.aiavatars.usecase.UploadUrlUseCase
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.base.network.NetworkResponse
import network.AppConfigHolder
import network.BaseUrlInterceptor
import network.RetrofitFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

internal suspend fun UploadViewModel.uploadImageWork(
    secondIndex: Int?,
    uploadUrlUseCase: UploadUrlUseCase,
    index: Int,
    completedUrl: String?,
    file: ByteArray
) {
    var imgPicture: SelectedPicture? = null
    try {
        // With secondIndex, the photo comes from the nested multi list at [index][secondIndex]
        // when that list exists, else from imageList[secondIndex]. A photo with an empty realPath
        // is replaced by the first photo, whose path is not checked.
        imgPicture = if (secondIndex != null) {
            var temp = if (jobIdFlow.value?.imageListMulti != null) {
                jobIdFlow.value?.imageListMulti?.getOrNull(index)?.getOrNull(secondIndex)
            } else jobIdFlow.value?.imageList?.getOrNull(secondIndex)
            if (temp != null && !temp.realPath.isNullOrEmpty()) {
                temp
            } else {
                temp = if (jobIdFlow.value?.imageListMulti != null) {
                    jobIdFlow.value?.imageListMulti?.getOrNull(0)?.getOrNull(0)
                } else jobIdFlow.value?.imageList?.getOrNull(0)
                if (temp != null) {
                    temp
                } else null
            }
        } else null

        // Reached without secondIndex, or when the nested lookup found nothing: imageList[index]
        // is used if its path is set, otherwise imageList[0].
        if (imgPicture == null) {
            imgPicture = jobIdFlow.value?.imageList?.getOrNull(index)

            imgPicture = if (imgPicture != null && !imgPicture.realPath.isNullOrEmpty()) {
                imgPicture
            } else {
                val temp = jobIdFlow.value?.imageList?.getOrNull(0)
                if (temp != null) {
                    temp
                } else null
            }
        }
    } catch (e: Exception) {
        // При ошибке берётся первое доступное фото
        imgPicture = if (secondIndex != null) {
            if (jobIdFlow.value?.imageListMulti != null) {
                jobIdFlow.value?.imageListMulti?.getOrNull(0)?.getOrNull(0)
            } else jobIdFlow.value?.imageList?.getOrNull(0)
        } else null
        imgPicture = imgPicture ?: jobIdFlow.value?.imageList?.getOrNull(0)
    }

    // A missing picture or a throwing realPath gives an empty path.
    val picturePath = imgPicture?.let {
        try {
            it.realPath
        } catch (e: Exception) {
            ""
        }
    } ?: ""
    var photoBitmap = BitmapDecoder.decodeSampledBitmap(1024, picturePath).bitmap
    // A photo that cannot be decoded counts as processed and flags the batch as failed. If it is
    // the last to be counted, the counter resets and the error is shown; Empty is set first so an
    // observer that skips equal values still sees a repeated ProcessConfError.
    if (photoBitmap == null || (photoBitmap != null && photoBitmap.isRecycled)) {
        isFinishedFlow.value = true
        uploadedCount.value++
        if (uploadedCount.value >= totalCount.value) {
            uploadedCount.value = 0
            isFinishedFlow.value = false
            uploadProcessState.value = UploadProcess.Empty
            UploadProcess.ProcessConfError.also { uploadProcessState.value = it }
        }
        return
    }

    try {
        photoBitmap?.apply {
            // Wider photos are scaled to 500 px wide with the same aspect ratio. For example,
            // 1000x750 gives a ratio of 0.5 and a result of 500x375. If scaling throws, the
            // decoded bitmap is kept.
            if (this.width > 500) {
                val ratio = 500 / this.width.toFloat()
                val newWidth = (this.width * ratio).roundToInt()
                val newHeight = (ratio * this.height).roundToInt()
                photoBitmap = Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
            }
        }
        photoBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, ByteArrayOutputStream())
    } catch (e: Exception) {
    }

    // Checked again because scaling replaces the bitmap; the handling matches the decode check
    // above.
    if (photoBitmap == null || (photoBitmap != null && photoBitmap?.isRecycled == true)) {
        isFinishedFlow.value = true
        uploadedCount.value++
        if (uploadedCount.value >= totalCount.value) {
            uploadedCount.value = 0
            isFinishedFlow.value = false
            uploadProcessState.value = UploadProcess.Empty
            UploadProcess.ProcessConfError.also { uploadProcessState.value = it }
        }
        return
    }

    UploadUrlUseCase.Param(photoBitmap, index).run { uploadUrlUseCase.execute(this) }.also { result ->
        when (result) {
            is NetworkResponse.Success -> {
                uploadedCount.value++
                uploadProcessState.value = UploadProcess.ProcessUpload(uploadedCount.value)
                // Example with totalCount 3: two successes and one decode failure, in any order.
                // Whichever call counts third either sees the failure flag or is the failure
                // itself, so ProcessConfError is shown instead of finishing.
                if (uploadedCount.value >= totalCount.value) {
                    if (isFinishedFlow.value) {
                        uploadedCount.value = 0
                        isFinishedFlow.value = false
                        uploadProcessState.value = UploadProcess.Empty
                        UploadProcess.ProcessConfError.also { uploadProcessState.value = it }
                    } else {
                        val fname = context.applicationContext

                        // The finishing request uses completedUrl as its base URL through
                        // BaseUrlInterceptor, or a fixed default when completedUrl is null or
                        // empty. toHttpUrl throws if the chosen string is not a valid http or
                        // https URL.
                        val baseUrl = if (!completedUrl.isNullOrEmpty()) {
                            completedUrl
                        } else {
                            "https://cartoon.example/"
                        }
                        val baseUrlType = baseUrl.toHttpUrl()

                        val baseUrlHolder = AppConfigHolder(baseUrlType)

                        val interceptorsUpl = listOf<Interceptor>(BaseUrlInterceptor(baseUrlHolder))

                        val url = "https://cartoon.example/"

                        val okHttpClient_ = okHttpClient

                        val retrofit_ =
                            RetrofitFactory.createRetrofit(fname, okHttpClient_, url, interceptorsUpl)
                        val uploadImageApiService_ = UploadViewModel.createUploadImageApiService(retrofit_)
                        val uploadImageRepository_ = UploadViewModel.createUploadImageRepository(uploadImageApiService_)

                        UploadFinishedUseCase(uploadImageRepository_).run {
                            uploadFinished(this, file, completedUrl)
                        }
                    }
                }
            }
            is NetworkResponse.Error -> {
                // An upload error is counted and flags the batch like a decode failure, and it is
                // logged as a photo upload result for each failing photo.
                uploadedCount.value++
                isFinishedFlow.value = true
                if (uploadedCount.value >= totalCount.value) {
                    uploadedCount.value = 0
                    isFinishedFlow.value = false
                    uploadProcessState.value = UploadProcess.Empty
                    UploadProcess.ProcessConfError.also { uploadProcessState.value = it }
                }

                errorLogger.reportPhotoUploadFinished("beError2")
            }
            is NetworkResponse.Loading -> {

            }
        }
    }
}
