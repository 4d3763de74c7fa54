/*
 * Runs the eraser apply flow on the IO dispatcher. It builds processing data from the request,
 * calls the remote apply, then fetches state, and returns the image id with the first state url.
 * Each step runs only if the one before succeeded. A failing step throws an ApplyEraserError. That
 * error, or any other exception, is reported through sendEvent and returned as Failed, so callers
 * get a result instead of an exception.
 */
package com.elvalia.aifilterslib.operations.eraser.usecase.apply

import com.elvalia.aifilterslib.core.repository.statefetch.StateFetchResult
import com.elvalia.aifilterslib.operations.eraser.datasource.remote.applyeraser.ApplyEraserResult
import com.elvalia.aifilterslib.operations.eraser.usecase.apply.error.ApplyEraserError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import vd.ProcessingData
import wc.EraserEvent

internal class ApplyEraserUseCase(
    private val createProcessingData: suspend (ApplyEraserRequest) -> ProcessingData,
    private val applyEraserRemote: suspend () -> ApplyEraserResult,
    private val fetchState: suspend () -> StateFetchResult,
    private val sendEvent: (EraserEvent) -> Unit,
) {

    suspend fun applyEraser(request: ApplyEraserRequest): ApplyEraserUseCaseResult = withContext(Dispatchers.IO) {
        try {
            val processingData = createProcessingData(request)
            // Null or empty data stops the flow here, before any remote call is made.
            if (processingData.data.isNullOrEmpty()) {
                throw ApplyEraserError.Error("Processing data is empty.")
            }

            val applyEraserResult = applyEraserInternallyOrError()
            val imageId = applyEraserResult.imageId
            // Success with a null or empty id still counts as failure, so state is never fetched
            // for it.
            if (imageId.isNullOrEmpty()) {
                throw ApplyEraserError.Error("Empty image id returned from apply eraser.")
            }

            val stateFetchResult = fetchStateOrError()
            // The first returned url is the applied image; fall back to an empty one.
            val appliedUrl = stateFetchResult.urls?.firstOrNull() ?: ""

            ApplyEraserUseCaseResult.Success(imageId = imageId, appliedUrl = appliedUrl)
        } catch (e: ApplyEraserError) {
            // Typed errors from the helpers land here; the message chosen at the throw site
            // travels with the Failed result.
            sendEvent(EraserEvent.ErrorEvent(e))
            ApplyEraserUseCaseResult.Failed(e)
        } catch (e: Exception) {
            // Catches any other exception, such as one thrown by an injected function, and handles
            // it the same way as a typed error.
            sendEvent(EraserEvent.ErrorEvent(e))
            ApplyEraserUseCaseResult.Failed(e)
        }
    }

    private suspend fun applyEraserInternallyOrError(): ApplyEraserResult.Success {
        // The debug event is sent before each remote attempt, whatever its outcome.
        sendEvent(EraserEvent.DebugEvent("Applying Eraser..."))

        return when (val applyEraserResult = applyEraserRemote()) {
            is ApplyEraserResult.Success -> {
                applyEraserResult
            }

            is ApplyEraserResult.Failed -> {
                // Each remote failure maps to its own error subtype, so callers can tell excessive
                // use apart from a generic failure.
                when (applyEraserResult) {
                    is ApplyEraserResult.Failed.Error -> {
                        throw ApplyEraserError.Error("Apply eraser failed.")
                    }

                    is ApplyEraserResult.Failed.ExcessiveUseError -> {
                        throw ApplyEraserError.ExcessiveUseError("Excessive use error.")
                    }
                }
            }
        }
    }

    private suspend fun fetchStateOrError(): StateFetchResult.Success {
        val stateFetchResult = fetchState()
        // Logs the whole fetch result, failures included, before it is checked.
        sendEvent(EraserEvent.DebugEvent("Apply eraser result: $stateFetchResult"))

        return when (stateFetchResult) {
            is StateFetchResult.Success -> {
                stateFetchResult
            }

            else -> {
                // Every non-Success fetch result becomes the same generic error.
                throw ApplyEraserError.Error("Fetch state failed.")
            }
        }
    }
}
