/*
 * Uploads a file to a given URL through the remote data source and turns the remote outcome into
 * this package's UploadResult. When network analytics tracking is enabled in the config, it also
 * logs the call's duration, the operation type and a status label. upload runs its work inside
 * runWithTiming, which measures wall-clock milliseconds around the block and reports only after
 * the block returns. toAnalyticsStatus supplies that label.
 */
package com.elvalia.aifilterslib.core.repository.upload

import logging.TimingLogger
import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadError
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadImageRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadRequest
import com.elvalia.aifilterslib.core.datasource.remote.upload.UploadResult as RemoteUploadResult

internal class UploadImageRepository(
    private val uploadImageRemoteDataSource: UploadImageRemoteDataSource,
    private val alreRixConfig: AlreRixConfig
) {

    suspend fun upload(params: UploadParams): UploadResult {
        return runWithTiming(params.operationType) {
            val uploadRequest = UploadRequest(
                params.file,
                params.uploadURL
            )

            // This when is exhaustive over the remote result type, so any new remote subtype must
            // be mapped here; a failure keeps the remote error object as is.
            val uploadResult = when (val result = uploadImageRemoteDataSource.upload(uploadRequest)) {
                is RemoteUploadResult.Failed -> UploadResult.Failed(result.error)
                RemoteUploadResult.Success -> UploadResult.Success
            }

            uploadResult
        }
    }

    private inline fun runWithTiming(
        operationType: String,
        block: () -> UploadResult
    ): UploadResult {
        // End is elapsed milliseconds, so a start of 1000 and a finish at 1250 log 250; if the
        // block throws, nothing is logged and the exception propagates.
        val start = System.currentTimeMillis()
        val result = block()
        if (alreRixConfig.trackNetworkAnalytics) {
            val end = System.currentTimeMillis() - start
            TimingLogger.log(
                end,
                "upload",
                operationType,
                result.toAnalyticsStatus()
            )
        }
        return result
    }

    // Maps the upload outcome to the status label reported to analytics
    private fun UploadResult.toAnalyticsStatus(): String {
        // Both levels are exhaustive, so a new UploadError subtype needs its own label here.
        return when (this) {
            is UploadResult.Failed -> when (error) {
                is UploadError.Error -> "error"
                is UploadError.ExcessiveUseException -> "excessiveUsage"
            }
            is UploadResult.Success -> "success"
        }
    }
}
