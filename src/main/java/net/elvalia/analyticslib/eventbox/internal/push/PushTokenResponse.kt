/*
 * A push token read from Firebase Messaging by a sync.
 */
package net.elvalia.analyticslib.eventbox.internal.push

sealed class PushTokenResponse {
    data class TokenSuccess(val token: String) : PushTokenResponse()
}
