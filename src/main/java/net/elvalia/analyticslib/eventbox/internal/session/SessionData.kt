/*
 * Pairs a session's running count with its identifier string.
 */
package net.elvalia.analyticslib.eventbox.internal.session

data class SessionData(
    val sessionCount: Long,
    val sessionID: String
)
