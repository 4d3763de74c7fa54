/*
 * Fetch result: Success holds the signed URL, and Error holds an HTTP status or -2.
 */
package cosplay.ai.superres.remote.fetch.model

sealed class SuperResolutionFetchResponseWrapper {
    data class Success(val url: String) : SuperResolutionFetchResponseWrapper()
    data class Error(val code : Int) : SuperResolutionFetchResponseWrapper()
}
