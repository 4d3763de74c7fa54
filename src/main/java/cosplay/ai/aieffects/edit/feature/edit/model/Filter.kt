/*
 * Gson fills one filter from a JSON object; property names differ from the serialized keys.
 */
package cosplay.ai.aieffects.edit.feature.edit.model

import com.google.gson.annotations.SerializedName

data class Filter(
    @SerializedName("filterId")
    val id: String,
    @SerializedName("isPro")
    val isPro: Boolean?,
    @SerializedName("iconUrl")
    val icon: String,
    @SerializedName("name")
    val name: String
)
