/*
 * Models the editor payload, super categories plus a URL prefix, with Gson key names and kotlinx
 * serialization support.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class EditorData(
    @SerializedName("super_categories")
    val superCategories: List<SuperCategory>,
    @SerializedName("url_prefix")
    val urlPrefix: String
)
