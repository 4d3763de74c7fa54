/*
 * Wraps Firebase Messaging's callback-based token request in a suspending call. The coroutine
 * suspends until the completion listener fires, then resumes with the token, or with a null token
 * if the task failed. Exceptions thrown while setting up the request go to ErrorReporter only when
 * a reporter object was supplied.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import app.logging.ErrorReporter
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * This class provides firebase push token.
 */
class FirebasePushTokenProvider(private val crashReporter: ErrorReporter?) {

    /**
     * Asks for a push token from firebase.
     */
    suspend fun retrievePushToken(): Result =
        suspendCancellableCoroutine { continuation ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result
                        continuation.resume(Result(token = token)) {
                        }
                    } else {
                        // A failed task comes back as a null token rather than an exception, so
                        // callers must check the token.
                        continuation.resume(Result(token = null)) {
                        }
                    }
                }
            } catch (e: Exception) {
                if (crashReporter != null) {
                    ErrorReporter.reportError(e)
                }
            }
            continuation.invokeOnCancellation {
            }
        }

    /**
     * Result of push token.
     */
    data class Result constructor(val token: String?)
}
