/*
 * The result of a filter load: either the decoded data, or an exception with an error code.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters

sealed class FilterResult<out T> {
    data class Success<out T>(val categoryData: T) : FilterResult<T>()
    data class Failed<out T>(val throwable: Exception, val errorCode: Int) : FilterResult<T>()
}
