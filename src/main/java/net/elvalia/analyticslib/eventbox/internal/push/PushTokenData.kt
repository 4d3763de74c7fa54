/*
 * Serializable record of a user's push token and whether the backend already received it.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenData constructor(
    val userId: String = "",
    val pushToken: String = "",
    val isSentToBackend: Boolean = false
)
