package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter

import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.error.AlchemyApplyFilterError

/**
 * Outcome of applying a filter. Being sealed, a when over it must cover both Success and Failed,
 * and adding a subtype makes such exhaustive callers fail to compile.
 */
sealed class AlchemyApplyFilterResult {

    /**
     * Result in a success case after applying a filter.
     *
     * @param filterId id of the applied filter
     * @param imageId used image id
     * @param appliedFilterUrl url of the filter that is applied
     */
    data class Success(
        val filterId: String,
        val imageId: String,
        val appliedFilterUrl: String
    ) : AlchemyApplyFilterResult()

    /**
     * Result in a failed case while applying a filter.
     *
     * @param error related Error Class: AlchemyApplyFilterError
     */
    data class Failed(val error: AlchemyApplyFilterError) : AlchemyApplyFilterResult()
}
