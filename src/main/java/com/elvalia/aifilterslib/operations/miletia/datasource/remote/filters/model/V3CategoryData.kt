/*
 * Holds one category's id, optional name and gender-specific icons, filters, genders and titles
 * keyed by Locale.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * Implements java.io.Serializable rather than the kotlinx annotation; the name and both icons
 * default to null when omitted.
 */
data class V3CategoryData(
    @SerializedName("category_id")
    val categoryId: String,

    @SerializedName("category_name")
    val categoryName: String? = null,

    @SerializedName("female_icon")
    val femaleIcon : String? = null,

    @SerializedName("filters")
    val filters: List<V3Filter>,

    @SerializedName("gender")
    val gender: List<Gender>,

    @SerializedName("male_icon")
    val maleIcon : String?= null,

    @SerializedName("title")
    val title : Map<Locale, String>,

    ) : Serializable
