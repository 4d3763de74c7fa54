/*
 * Uploads one file to a given URL through uploadImageRepository and returns the success result, or
 * sends an upload analytics event and throws the matching GenerateCosplayError.
 * generateWithUserImage calls it once for each image and once for the JSON file.
 */
package com.elvalia.aifilterslib.operations.cosplay.usecase.generate

import com.elvalia.aifilterslib.core.analytics.AiFilterCommonAnalyticEvents
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.repository.upload.UploadResult
import com.elvalia.aifilterslib.operations.cosplay.usecase.generate.error.GenerateCosplayError
import java.io.File

internal suspend fun GenerateCosplayUseCase.uploadImageOrError(
    operationType: String,
    uploadURL: String,
    file: File
): UploadResult.Success {
    val uploadResult = uploadImageRepository.generate(
        operationType = operationType,
        url = uploadURL,
        file = file
    )
    // Both failure branches throw, so this when yields only the Success value.
    val uploadSuccessResult = when (uploadResult) {
        is UploadResult.Failed -> {
            // UploadError.Error becomes GenerateCosplayError.Error and ExcessiveUseException
            // becomes ExcessiveUseError, each keeping the error message.
            when (val error = uploadResult.uploadError) {
                is UploadError.Error -> {
                    AiFilterCommonAnalyticEvents.sendUploadEvent(
                        AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                        operationType
                    )
                    throw GenerateCosplayError.Error(error.message)
                }
                is UploadError.ExcessiveUseException -> {
                    AiFilterCommonAnalyticEvents.sendUploadEvent(
                        AiFilterCommonAnalyticEvents.EventResultType.UNKNOWN_ERROR,
                        operationType
                    )
                    throw GenerateCosplayError.ExcessiveUseError(error.message)
                }
            }
        }
        is UploadResult.Success -> uploadResult
    }
    return uploadSuccessResult
}
