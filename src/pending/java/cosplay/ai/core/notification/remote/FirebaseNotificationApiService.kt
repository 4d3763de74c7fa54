/*
 * Retrofit declaration of the call that registers a device's push token at the user-devices path,
 * returning the raw Response so that callers check the status themselves.
 */
package cosplay.ai.core.notification.remote

import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModelWrapper
import retrofit2.Response
import sm.a_2
import sm.i_2
import sm.p_2

interface FirebaseNotificationApiService {
    @p_2("/lyrebird/user-devices")
    suspend fun firebaseNotificationSubs(@i_2("x-api-key") apikey : String?, @a_2 requestBody: FirebaseNotificationRequestModel) : Response<FirebaseNotificationRequestModelWrapper>

}
