/*
 * Models a response as one of four outcomes; only Success must carry data, the others default to
 * null.
 */
package cosplay.ai.aiavatars.result.resultdetail.model

sealed class ResponseState<T> {
    data class Success<T>(val data: T) : ResponseState<T>()
    data class RestrictedCountry<T>(val data: T? = null) : ResponseState<T>()
    data class DailyLimitExceeded<T>(val data: T? = null) : ResponseState<T>()
    data class Error<T>(val data: T? = null) : ResponseState<T>()
}
