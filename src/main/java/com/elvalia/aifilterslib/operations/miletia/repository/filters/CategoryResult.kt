/*
 * Models the outcome of loading category data as a sealed type; Success carries the loaded list.
 */
package com.elvalia.aifilterslib.operations.miletia.repository.filters

import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.V3CategoryData

/**
 * Result of loading category data
 */
sealed class CategoryResult {
    data class Success(
        val categoryData: List<V3CategoryData>,
    ) : CategoryResult()
}
