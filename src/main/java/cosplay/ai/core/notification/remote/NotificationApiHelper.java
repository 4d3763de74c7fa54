/*
 * Declares the remote call that sends a FirebaseNotificationRequestModel for a token in Kotlin
 * suspend form. The trailing Continuation receives a NetworkResponse that wraps a
 * FirebaseNotificationRequestModelWrapper.
 */
package cosplay.ai.core.notification.remote;

import cosplay.ai.core.base.network.NetworkResponse;
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModel;
import cosplay.ai.core.notification.model.FirebaseNotificationRequestModelWrapper;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NotificationApiHelper {
    Object sendNotification(String token, @NotNull FirebaseNotificationRequestModel firebaseNotificationRequestModel, @NotNull Continuation<? super NetworkResponse<FirebaseNotificationRequestModelWrapper>> continuation);
}
