/*
 * Describes a top-level category group with its id, name, target genders and nested subcategories,
 * serializable through kotlinx.serialization.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName as b_2
import kotlinx.serialization.Serializable

@Serializable
data class SuperCategory(
    @b_2("super_category_id")
    val id: String,

    @b_2("super_category_name")
    val name: String,

    @b_2("gender")
    val gender: List<Gender>,

    @b_2("subcategories")
    val subcategories: List<Subcategory>,
)
