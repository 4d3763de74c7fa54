package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable
import java.util.Locale

/**
 * It holds filter data
 */
data class V3Filter(
    @b_2("female_icon") val femaleIcon: String? = null,
    @b_2("gender") val gender: List<Gender>,
    @b_2("id") val id: String,
    @b_2("male_icon") val maleIcon: String? = null,
    @b_2("name") val name: String? = null,
    @b_2("type") val type: FilterType,
    @b_2("variants") val variants: List<String>,
    @b_2("translations") val translations: Map<Locale, String>,
    @b_2("selected_index") val selectedIndex: Int = 0,
) : Serializable
