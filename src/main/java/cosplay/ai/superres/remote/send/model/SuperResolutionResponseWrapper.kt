/*
 * Models a result as either Success with nullable data or Error with an integer code.
 */
package cosplay.ai.superres.remote.send.model

sealed class SuperResolutionResponseWrapper {
    data class Success(val data: SuperResolutionResponseModel?) : SuperResolutionResponseWrapper()
    data class Error(val code: Int) : SuperResolutionResponseWrapper()

}
