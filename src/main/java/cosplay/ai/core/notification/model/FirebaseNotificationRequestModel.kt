/*
 * Push-token registration body; app_platform defaults to ANDROID when omitted.
 */
package cosplay.ai.core.notification.model

data class FirebaseNotificationRequestModel (
    var user_id : String,
    var push_token : String,
    var app_id : String,
    var app_platform : String = "ANDROID"

)
