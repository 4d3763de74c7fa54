/*
 * Result pairing a ready context with a list of V3CategoryData; Success is the case declared here,
 * so callers match it directly.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.V3CategoryData
import com.elvalia.aifilterslib.operations.miletia.usecase.filters.model.FiltersReadyContext

sealed class FiltersCategoriesResult {

  data class Success(
    val context: FiltersReadyContext,
    val categoryData: List<V3CategoryData>
  ) : FiltersCategoriesResult()
}
