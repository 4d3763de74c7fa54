/*
 * Holds a successful effect-list lookup: the base URL, the effect models, and which DataSource
 * supplied them.
 */
package com.elvalia.aifilterslib.operations.melrivan.repository.aieffectlist

import com.elvalia.aifilterslib.core.common.Source as DataSource
import com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist.model.Effect as MelriVanDataSourceModel

sealed class MelriVanListRepositoryResult {
    data class Success(
        val baseUrl: String,
        val effects: List<MelriVanDataSourceModel>,
        val source: DataSource
    ) : MelriVanListRepositoryResult()
}
