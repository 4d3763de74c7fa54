package app.resources4

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

/**
 * The result screens' event logger: it reaches the shared event data (collection, path, ids) that
 * every logged event carries.
 */
class EventTracker(val userEventData: UserEventData) {
    val eventData: UserEventData get() = userEventData

    fun logEvent(key: String) = userEventData.logEvent(null, key)

    /** The AI-profile sheet's choice: true keeps the current profile, false makes a new one. */
    fun setTrackingEnabled(isCurrent: Boolean) = userEventData.logEvent(Bundle().apply { putBoolean("isNew", !isCurrent) }, "aiProfileSelected")
}
