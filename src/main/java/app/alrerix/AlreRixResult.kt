/*
 * Either a success holding a value or a failure holding an exception and an integer code.
 */
package app.alrerix

sealed class AlreRixResult<T> {
    data class Success<T>(val categoryData: T) : AlreRixResult<T>()
    data class Failed<T> private constructor(
        val throwable: Exception,
        val errorCode: Int
    ) : AlreRixResult<T>() {
        constructor(throwable: IllegalStateException) : this(throwable, 0)
    }
}
