/*
 * Models a request outcome: an error with a message and optional data and code, a success with
 * data, or loading with optional data.
 */
package cosplay.ai.core.base.network

sealed class NetworkResponse<T> {

    data class Error<T>(val message: String?, val data: T? = null, val code: Int? = null) :
        NetworkResponse<T>()

    data class Success<T>(val data: T) :
        NetworkResponse<T>()

    class Loading<T>(var data: T? = null) :
        NetworkResponse<T>()
}
