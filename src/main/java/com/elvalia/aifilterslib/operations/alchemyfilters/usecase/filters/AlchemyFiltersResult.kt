package com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters

import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.error.AlchemyFiltersError
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.model.AlchemyFiltersReadyContext

/**
 * With out T, a result can stand in for one of a supertype, e.g. AlchemyFiltersResult<Int> as
 * AlchemyFiltersResult<Any>. Failed holds no T, so its T is free.
 */
sealed class AlchemyFiltersResult<out T> {

    /**
     * Result in a success case during filters fetching.
     * These are the filter data.
     *
     * @param context alchemy context
     * @param categoryData category data
     */
    data class Success<T>(
        val context: AlchemyFiltersReadyContext,
        val categoryData: T
    ) : AlchemyFiltersResult<T>()

    /**
     * Result in a failed case during filters fetching.
     *
     * @param error related Error Class: AlchemyFiltersError
     */
    data class Failed<T>(val error: AlchemyFiltersError) : AlchemyFiltersResult<T>()

}
