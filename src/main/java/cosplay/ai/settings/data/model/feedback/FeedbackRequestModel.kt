/*
 * Holds the fields of a feedback request. Gson writes bodyPackage under the JSON key package, and
 * isUserPro is the only mutable, non-null field.
 */
package cosplay.ai.settings.data.model.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackRequestModel(
    val platform: String?,
    val device: String?,
    val appVersion: String?,
    val osVersion: String?,
    val timeStamp: String?,
    val language: String?,
    @SerializedName("package")
    val bodyPackage: String?,
    var isUserPro: Boolean,
    val text: String?,
    val star: Int?,
    val cartoonFlow: String?,
)
