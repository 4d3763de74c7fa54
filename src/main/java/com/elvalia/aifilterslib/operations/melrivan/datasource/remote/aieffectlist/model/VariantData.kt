/*
 * Describes one variant of an effect as four nullable strings: id, name, url and imageId.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist.model

import kotlinx.serialization.Serializable

@Serializable
data class VariantData(
    val id: String?,
    val name: String?,
    val url: String?,
    val imageId: String?,
)
