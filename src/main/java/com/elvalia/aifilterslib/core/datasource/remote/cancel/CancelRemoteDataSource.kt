/*
 * Sends a cancel request to one fixed URL and reports the outcome as a CancelResult instead of
 * throwing, except for coroutine cancellation.
 */
package com.elvalia.aifilterslib.core.datasource.remote.cancel

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class CancelRemoteDataSource(
    private val cancelAPI: CancelAPI,
    private val cancelURL: String,
) {

    suspend fun cancel(): CancelResult {
        return try {
            val response: Response<*> = cancelAPI.cancel(cancelURL)

            if (response.isSuccessful) {
                CancelResult.Success
            } else {
                CancelResult.Failed(SubscribeEventError.Error("Failed to cancel generation.", response.raw().code))
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not swallowed by the generic catch below.
            throw e
        } catch (e: Exception) {
            // -1 marks a failure that has no HTTP status.
            CancelResult.Failed(SubscribeEventError.Error(e.message ?: "Unknown error while cancelling generation.", -1))
        }
    }
}
