/*
 * Turns one super-resolution request into a single domain result. It posts the request body, then
 * uses the returned image id to poll a separate fetch API until a result URL arrives or the
 * attempts run out. Both steps run on the IO dispatcher. Cancellation is rethrown, and any other
 * exception becomes an Error with code -1.
 */
package cosplay.ai.superres.usecase

import cosplay.ai.superres.remote.fetch.SuperResolutionFetchApiHelper
import cosplay.ai.superres.remote.fetch.SuperResolutionFetchApiHelperImpl
import cosplay.ai.superres.remote.fetch.model.SuperResolutionFetchResponseWrapper
import cosplay.ai.superres.remote.send.SuperResolutionApiHelper
import cosplay.ai.superres.remote.send.SuperResolutionApiHelperImpl
import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.remote.send.model.SuperResolutionResponseWrapper
import cosplay.ai.superres.usecase.model.SuperResolutionDomainWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.superres.config.SuperResLogger

class SuperResolutionUseCase(
    apiHelper: SuperResolutionApiHelperImpl,
    apiFetchHelper: SuperResolutionFetchApiHelperImpl,
    private val logger: SuperResLogger
) {

    private val apiHelper: SuperResolutionApiHelper = apiHelper
    private val apiFetchHelper: SuperResolutionFetchApiHelper = apiFetchHelper

    suspend fun execute(params: Param): SuperResolutionDomainWrapper {
        try {
            return withContext(Dispatchers.IO) {

                return@withContext when (val wrapper = apiHelper.postSuperResolution(params.body)) {
                    is SuperResolutionResponseWrapper.Error -> {
                        SuperResolutionDomainWrapper.Error(wrapper.code)
                    }
                    is SuperResolutionResponseWrapper.Success -> {
                        // A missing data object or image_id becomes an empty string, which is
                        // still passed to fetchData for polling.
                        val imageId = wrapper.data?.image_id.orEmpty()
                        fetchData(params, imageId)
                    }
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is a subclass of Exception, so it must be rethrown here or the
            // catch below would swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            logger.d("Unknown exception occurred")
            // This is the same -1 code that fetchData returns when polling is exhausted.
            return SuperResolutionDomainWrapper.Error(-1)
        }
    }

    private suspend fun fetchData(
        params: Param,
        image: String
    ): SuperResolutionDomainWrapper {
        try {
            return withContext(Dispatchers.IO) {
                // Poll for the result up to 20 times, waiting 3 seconds before each attempt
                repeat(20) {
                    // The delay comes before each attempt, so even the first fetch waits 3 s. The
                    // worst case is 20 × 3 s = 60 s of waiting plus the fetch calls themselves.
                    delay(3000)
                    // Any non-Success wrapper is ignored and polling continues, so a failed fetch
                    // does not end the loop early.
                    when (val wrapper = apiFetchHelper.fetchSuperResResult(params.body, image)) {
                        is SuperResolutionFetchResponseWrapper.Success -> {
                            return@withContext SuperResolutionDomainWrapper.Success(wrapper.url)
                        }
                        else -> {}
                    }
                }
                // This line is reached only when all 20 attempts returned something other than
                // Success.
                return@withContext SuperResolutionDomainWrapper.Error(-1)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            logger.d("Unknown exception occurred")
            return SuperResolutionDomainWrapper.Error(-1)
        }
    }


    data class Param(
        val body: SuperResolutionRequestModel
    )
}
