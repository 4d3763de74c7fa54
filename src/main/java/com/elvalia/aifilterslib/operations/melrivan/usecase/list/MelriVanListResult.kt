/*
 * Wraps a successful effect-list outcome as an optional base URL and an optional mutable list of
 * Effect entries.
 */
package com.elvalia.aifilterslib.operations.melrivan.usecase.list

import com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist.model.Effect

sealed class MelriVanListResult {

    data class Success(
        val baseUrl: String?,
        val effects: ArrayList<Effect>?
    ) : MelriVanListResult()
}
