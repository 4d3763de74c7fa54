/*
 * Holds one category's id, optional name and gender-specific icons, filters, genders and titles
 * keyed by Locale.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Locale

/**
 * Implements java.io.Serializable rather than the kotlinx annotation; the name and both icons
 * default to null when omitted.
 */
data class V3CategoryData(
    @b_2("category_id")
    val categoryId: String,

    @b_2("category_name")
    val categoryName: String? = null,

    @b_2("female_icon")
    val femaleIcon : String? = null,

    @b_2("filters")
    val filters: List<V3Filter>,

    @b_2("gender")
    val gender: List<Gender>,

    @b_2("male_icon")
    val maleIcon : String?= null,

    @b_2("title")
    val title : Map<Locale, String>,

    ) : Serializable
