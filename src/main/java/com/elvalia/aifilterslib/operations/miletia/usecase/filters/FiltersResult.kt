/*
 * Generic result whose Success holds a ready context and an optional payload of type T, null by
 * default.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import com.elvalia.aifilterslib.operations.miletia.usecase.filters.model.FiltersReadyContext

sealed class FiltersResult<T> {

  data class Success<T>(val context: FiltersReadyContext, val categoryData: T? = null) : FiltersResult<T>()
}
