/*
 * Holds super-resolution request fields; operation type and platform have defaults, and all others
 * may be null.
 */
package cosplay.ai.superres.remote.send.model

data class SuperResolutionRequestModel(
    val image_path: String?,
    val correlation_id:String?,
    val operation_type:String = "super-res",
    val invoice_token:String?,
    val app_id: String?,
    val app_platform:String= "ANDROID"
)
