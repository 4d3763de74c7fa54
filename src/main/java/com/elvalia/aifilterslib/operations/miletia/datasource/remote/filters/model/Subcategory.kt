/*
 * Gson model of one subcategory in the filters data, holding its filters, the genders it applies
 * to, optional per-gender icons and three multiselect flags.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The defaults are null and false, the same values a field keeps when Gson builds the object
 * without calling the constructor and the key is absent, so a missing key gives the same result
 * either way.
 */
@Serializable
data class Subcategory(
    @SerializedName("subcategory_id")
    val id: String,
    @SerializedName("subcategory_name")
    val name: String,

    @SerializedName("filters")
    val filters: List<Filter>,
    @SerializedName("gender")
    val gender: List<Gender>,

    @SerializedName("female_none_icon")
    val femaleNoneIcon: String? = null,
    @SerializedName("male_none_icon")
    val maleNoneIcon: String? = null,

    @SerializedName("multiselect")
    val multiselect: Boolean = false,
    @SerializedName("multiselect_default")
    val multiselectDefault: Boolean = false,
    @SerializedName("multiselect_tip")
    val multiselectTip: Boolean = false,
)
