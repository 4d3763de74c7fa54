/*
 * Holds one random id, generated once when the object initializes and then reused for the whole
 * process.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import java.util.UUID

object SessionIds {
    /**
     *  Short session id: the first 12 characters of a random UUID without dashes.
     */
    val shortSessionId: String = UUID
        .randomUUID()
        .toString()
        .replace("-", "")
        .take(12)
}
