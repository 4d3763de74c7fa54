/*
 * Fetches a signed URL through the remote data source and re-wraps its result as a
 * SignedURLResult. When network analytics is enabled in the config, it also times the call and
 * logs the duration with a status label that names the outcome or error kind. The result is
 * returned unchanged either way.
 */
package com.elvalia.aifilterslib.core.repository.signedurl

import com.elvalia.aifilterslib.AlreRixConfig
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLError
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLRemoteDataSource
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLRemoteDataSourceRequest
import com.elvalia.aifilterslib.core.datasource.remote.signedurl.SignedURLRemoteResult
import logging.TimingLogger

internal class SignedURLRepository(
    private val signedURLRemoteDataSource: SignedURLRemoteDataSource,
    private val alreRixConfig: AlreRixConfig
) {

    suspend fun <T> getSignedUrl(
        request: SignedURLRequest<T>
    ): SignedURLResult<T> {

        // Captured before the request is built, so the logged duration covers request construction
        // and the remote call.
        val startTime = System.currentTimeMillis()

        val remoteRequest = SignedURLRemoteDataSourceRequest(
            requestBody = request.requestBody,
            responseType = request.responseType,
            headers = request.headers
        )

        val signedUrlResult = when (val result = signedURLRemoteDataSource.getSignedUrl(remoteRequest)) {
            is SignedURLRemoteResult.Failed -> {
                SignedURLResult.Failed<T>(result.error)
            }
            is SignedURLRemoteResult.Success -> {
                SignedURLResult.Success(result.data)
            }
        }

        // When analytics is off, the end time is never read and nothing is logged.
        if (alreRixConfig.trackNetworkAnalytics) {
            val endTime = System.currentTimeMillis()
            // For example, a start of 1000 ms and an end of 1350 ms log a durationMs of 350.
            val durationMs = endTime - startTime

            val status = when (signedUrlResult) {
                is SignedURLResult.Success -> "success"
                is SignedURLResult.Failed -> {
                    // This when has no else branch and must cover every SignedURLError subtype, so
                    // a new subtype needs its own status label here.
                    when (signedUrlResult.error) {
                        is SignedURLError.AuthError -> "authError"
                        is SignedURLError.UnknownError -> "error"
                        is SignedURLError.ExcessiveUseException -> "excessiveUsage"
                        is SignedURLError.UploadCountryRestrictionError -> "restrictedCountry"
                    }
                }
            }

            TimingLogger.log(
                durationMs = durationMs,
                requestType = "signed_url",
                operationType = request.operationType,
                status = status
            )
        }

        return signedUrlResult
    }
}
