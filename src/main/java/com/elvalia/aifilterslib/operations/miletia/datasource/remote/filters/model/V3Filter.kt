package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * It holds filter data
 */
data class V3Filter(
    @SerializedName("female_icon") val femaleIcon: String? = null,
    @SerializedName("gender") val gender: List<Gender>,
    @SerializedName("id") val id: String,
    @SerializedName("male_icon") val maleIcon: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: FilterType,
    @SerializedName("variants") val variants: List<String>,
    @SerializedName("translations") val translations: Map<Locale, String>,
    @SerializedName("selected_index") val selectedIndex: Int = 0,
) : Serializable
