/*
 * Retrofit declaration of the call that registers a device's push token at the user-devices path,
 * returning the raw Response so that callers check the status themselves.
 */
package cosplay.ai.core.notification.remote

import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModelWrapper
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface FirebaseNotificationApiService {
    @POST("/lyrebird/user-devices")
    suspend fun firebaseNotificationSubs(@Header("x-api-key") apikey : String?, @Body requestBody: FirebaseNotificationRequestModel) : Response<FirebaseNotificationRequestModelWrapper>

}
