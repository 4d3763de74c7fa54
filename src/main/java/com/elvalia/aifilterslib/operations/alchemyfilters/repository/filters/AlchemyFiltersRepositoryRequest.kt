/*
 * Describes where getCustomV3Filters reads filters: a Remote Config key, a fallback asset name and
 * the Gson target Type.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.repository.filters

import java.lang.reflect.Type

data class AlchemyFiltersRepositoryRequest(
    val source: Source,
) {
    sealed class Source {
        data class Custom(
            val remoteKey: String,
            val assetName: String,
            val type: Type
        ): Source()
    }
}
