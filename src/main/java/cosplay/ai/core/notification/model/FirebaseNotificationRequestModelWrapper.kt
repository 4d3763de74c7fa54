/*
 * Response envelope whose data field holds the registered device model.
 */
package cosplay.ai.core.notification.model

data class FirebaseNotificationRequestModelWrapper(
    val data: FirebaseNotificationRequestModel
)
