/*
 * Keeps the backend subscription in step with the analytics user id. observeUserId collects the id
 * flow on an IO coroutine. When an emitted id differs from the stored one and a push token is
 * stored, it saves the new id and subscribes again with that token. Each call starts another
 * collector.
 */
package cosplay.ai.art.generator.notif

import android.app.Application
import app.userprefs.UserPreferences
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNotNullOrEmpty
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel
import cosplay.ai.core.notification.remote.NotificationApiHelper
import cosplay.ai.core.notification.usecase.FirebaseNotificationSubUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.elvalia.analyticslib.eventbox.EventBox

class FirebaseUserIdInitializer(
    private val application: Application,
    private val coreSharedPref: UserPreferences,
    private val apiHelper: NotificationApiHelper,
) {

    fun observeUserId() {
        CoroutineScope(Dispatchers.IO).launch {
            EventBox.getUserIdFlow().collect { updatedUserId ->
                val previousId = coreSharedPref.getMyUserId()
                // With "a" stored, an emission of "b" resubscribes and an emission of "a" does
                // nothing. With no token stored, the id is not saved, so the same id is checked
                // again on the next emission.
                if (updatedUserId != previousId) {
                    val lastSentFcm = coreSharedPref.getMyFcmToken()
                    if (lastSentFcm.isNotNullOrEmpty()) {
                        coreSharedPref.setMyUserId(updatedUserId)
                        FirebaseNotificationSubUseCase(apiHelper, coreSharedPref).execute(
                            FirebaseNotificationSubUseCase.Param(FirebaseNotificationRequestModel(updatedUserId, lastSentFcm.orEmpty(), application.getSafePackageName()))
                        )
                    }
                }
            }
        }
    }

}
