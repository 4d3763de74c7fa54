/*
 * Describes a top-level category group with its id, name, target genders and nested subcategories,
 * serializable through kotlinx.serialization.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SuperCategory(
    @SerializedName("super_category_id")
    val id: String,

    @SerializedName("super_category_name")
    val name: String,

    @SerializedName("gender")
    val gender: List<Gender>,

    @SerializedName("subcategories")
    val subcategories: List<Subcategory>,
)
