/*
 * Adapts the Retrofit service to NotificationApiHelper, mapping its raw Response to a
 * NetworkResponse.
 */
package cosplay.ai.core.notification.remote

import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModelWrapper
import javax.inject.Inject

class FirebaseNotificationApiHelperImpl @Inject constructor(val apiService: FirebaseNotificationApiService) : NotificationApiHelper {
    override suspend fun sendNotification(
        apikey : String?,
        requestBody: FirebaseNotificationRequestModel
    ): NetworkResponse<FirebaseNotificationRequestModelWrapper?> {
        // A null api key is passed on unchanged.
        val res = apiService.firebaseNotificationSubs(
            apikey,
           requestBody)

        if (res.isSuccessful) {
            // Success may carry a null body, for example on an empty 2xx reply.
            return NetworkResponse.Success(res.body())

        } else {
            // Failures report only the HTTP status message; the error body is not read.
            val errorMessage = res.message()
            return  NetworkResponse.Error(errorMessage)
        }
    }

}
