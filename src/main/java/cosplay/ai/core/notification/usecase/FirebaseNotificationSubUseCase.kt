/*
 * Registers a push token through NotificationApiHelper and caches the token and user id that the
 * server sends back; any exception becomes a generic error.
 */
package cosplay.ai.core.notification.usecase

import app.userprefs.UserPreferences
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModelWrapper
import cosplay.ai.core.notification.remote.NotificationApiHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FirebaseNotificationSubUseCase (val apiHelper: NotificationApiHelper, val coreSharedPref: UserPreferences) {

    data class Param(
        val requestBody: FirebaseNotificationRequestModel
    )

    /**
     * The network call and the cache writes both run on Dispatchers.IO.
     */
    suspend fun execute(param: Param) : NetworkResponse<FirebaseNotificationRequestModelWrapper> {
        return try {
            withContext(Dispatchers.IO) {
                val response = apiHelper.sendNotification("YOUR_API_KEY", param.requestBody)
                if (response is NetworkResponse.Success) {
                    // Cache the registered push token and user id locally
                    response.data?.data?.push_token?.let { coreSharedPref.prefs.edit().putString(
                        "MY_FCM" ,it).apply() }
                    // Stored values come from the response body, not the request, so a null body
                    // skips both writes.
                    response.data?.data?.user_id?.let { coreSharedPref.setMyUserId(it) }
                    NetworkResponse.Success(
                        data = response.data
                    )
                } else if (response is NetworkResponse.Error) {
                    NetworkResponse.Error(
                        message = response.message
                    )
                } else {
                    // Reached only if the helper returns a NetworkResponse that is neither Success
                    // nor Error.
                    NetworkResponse.Loading()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Callers lose the exception's details and get a fixed message instead.
            NetworkResponse.Error(message = "Exception caught")
        }
    }
}
