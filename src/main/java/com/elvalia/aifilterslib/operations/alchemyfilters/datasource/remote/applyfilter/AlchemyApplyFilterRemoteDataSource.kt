/*
 * Sends an apply-filter call to the configured URL and folds the reply into ApplyFilterResult:
 * Success only for a 2xx status with a non-null body, ExcessiveUseError for the HttpCodes
 * excessive-use status, and Error for anything else.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.remote.applyfilter

import alchemy2.ApplyFilterRequest as ApiApplyFilterRequest
import com.elvalia.aifilterslib.core.common.HttpCodes
import kotlin.coroutines.cancellation.CancellationException

internal class AlchemyApplyFilterRemoteDataSource(
    val applyFilterAPI: AlchemyApplyFilterAPI,
    val applyFilterURL: String
) {

    /**
     * Never throws except to propagate cancellation: every other outcome, including network exceptions, is turned into an
     * ApplyFilterResult.
     */
    suspend fun applyFilter(request: ApplyFilterRequest): ApplyFilterResult {
        return try {

            // Copies every field of the library's request into the generated API request, one to
            // one; the URL comes from the constructor, not the request.
            val response = applyFilterAPI.applyFilter(
                url = applyFilterURL,
                request = ApiApplyFilterRequest(
                    appId = request.appId,
                    appPlatform = request.appPlatform,
                    correlationId = request.correlationId,
                    invoiceToken = request.invoiceToken,
                    operationType = request.operationType,
                    filterId = request.filterId,
                    imageId = request.imageId
                )
            )

            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply with an empty body still counts as failure, keeping its status code
                // in the error.
                if (body != null) {
                    ApplyFilterResult.Success
                } else {
                    ApplyFilterResult.Failed(
                        AlchemyApplyFilterAPIError.Error(
                            message = "Failed to apply miletia filter",
                            code = response.raw().code
                        )
                    )
                }
            } else {
                // raw().code is the HTTP status of the underlying OkHttp response; only the
                // excessive-use code gets its own error type.
                when (response.raw().code) {
                    HttpCodes.EXCESSIVE_USE.code -> {
                        ApplyFilterResult.Failed(
                            AlchemyApplyFilterAPIError.ExcessiveUseError(
                                message = "Excessive use",
                                code = response.raw().code
                            )
                        )
                    }
                    else                         -> {
                        ApplyFilterResult.Failed(
                            AlchemyApplyFilterAPIError.Error(
                                message = "Failed to apply miletia filter",
                                code = response.raw().code
                            )
                        )
                    }
                }
            }

        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation reaches the caller instead of becoming a Failed
            // result; it must stay before the general Exception catch.
            throw e
        } catch (e: Exception) {
            // No HTTP status exists here, so -1 marks the error; a null exception message becomes
            // "failed to apply".
            ApplyFilterResult.Failed(
                AlchemyApplyFilterAPIError.Error(
                    message = e.message ?: "failed to apply",
                    code = -1
                )
            )
        }
    }
}
