/*
 * Closed set of filter-application failures; each is an Exception that passes its optional message
 * up to Exception.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.error

sealed class AlchemyApplyFilterError(override val message: String?) : Exception(message) {

    class ExcessiveUseError(override val message: String?): AlchemyApplyFilterError(message)
    class Error(override val message: String?) : AlchemyApplyFilterError(message)

}
