package app.resources4

import cosplay.ai.core.event.UserEventData

/**
 * The result screens' event logger: it reaches the shared event data (collection, path, ids) that
 * every logged event carries.
 */
class EventTracker(val userEventData: UserEventData) {
    val eventData: UserEventData get() = userEventData
}
