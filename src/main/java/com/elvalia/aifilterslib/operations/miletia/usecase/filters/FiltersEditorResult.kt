/*
 * Result pairing a ready context with the EditorData that goes with it, wrapped as the Success
 * case of a sealed type.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters

import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.EditorData
import com.elvalia.aifilterslib.operations.miletia.usecase.filters.model.FiltersReadyContext

sealed class FiltersEditorResult {

  data class Success(
    val context: FiltersReadyContext,
    val editorData: EditorData
  ) : FiltersEditorResult()
}
