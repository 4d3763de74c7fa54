/*
 * Sealed state whose Success case carries a FiltersReadyContext and nothing else.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import com.elvalia.aifilterslib.operations.miletia.usecase.filters.model.FiltersReadyContext

sealed class FiltersReadyState {

  data class Success(val context: FiltersReadyContext) : FiltersReadyState()
}
