/*
 * Describes one effect; every field but isPro is nullable, and variants may contain null entries.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist.model

import kotlinx.serialization.Serializable

/**
 * When decoding, a missing isPro field becomes false.
 */
@Serializable
data class Effect(
    val id: String?,
    val name: String?,
    val isPro: Boolean = false,
    val thumbnail: String?,
    val variants: List<VariantData?>?,
)
