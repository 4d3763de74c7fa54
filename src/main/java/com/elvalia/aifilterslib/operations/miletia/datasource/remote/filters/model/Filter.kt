/*
 * Models one filter from the remote payload: its id, name, type, supported genders, optional
 * gendered icons and variant list, with a default variant picked by index.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Construction requires selectedIndex within the bounds of variants, e.g. three variants allow 0
 * to 2; an empty list or any other index throws.
 */
@Serializable
data class Filter(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: FilterType,
    @SerializedName("gender")
    val gender: List<Gender>,
    @SerializedName("male_icon")
    val maleIcon: String? = null,
    @SerializedName("female_icon")
    val femaleIcon: String? = null,
    @SerializedName("variants")
    val variants: List<String>,
    @SerializedName("selected_index")
    val selectedIndex: Int = 0
) {
    // Not part of equals/hashCode/copy; defaults to the variant at selectedIndex.
    val defaultVariant: String = variants[selectedIndex]
}
