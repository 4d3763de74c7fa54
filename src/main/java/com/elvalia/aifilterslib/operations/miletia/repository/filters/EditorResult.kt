/*
 * Models the outcome of loading editor data as a sealed type; Success carries one EditorData,
 * imported as EditorCategory.
 */
package com.elvalia.aifilterslib.operations.miletia.repository.filters

import com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model.EditorData as EditorCategory

/**
 * Result of loading editor data
 */
sealed class EditorResult {
    data class Success(
        val editorData: EditorCategory,
    ) : EditorResult()
}
