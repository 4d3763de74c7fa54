/*
 * Gson-serialized request body whose four string fields map to snake_case JSON keys; toString
 * prints every field under its own label.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

internal data class AfSubRequest(
    @SerializedName("app_platform")
    val appPlatform: String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("click_id")
    val clickId: String
) {
    override fun toString(): String =
        "CampaignEventParam(appPlatform=$appPlatform, appId=$appId, userId=$userId, clickId=$clickId)"
}
