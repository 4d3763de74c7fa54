/*
 * Serializable state context for a list operation, holding one optional effects URL that defaults
 * to null.
 */
package app.melrivan.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.elvalia.aifilterslib.operations.melrivan.usecase.list.model.MelriVanListStateContext")
data class MelriVanListStateContext(
    @SerializedName("effects_url") val effectsUrl: String? = null,
)
