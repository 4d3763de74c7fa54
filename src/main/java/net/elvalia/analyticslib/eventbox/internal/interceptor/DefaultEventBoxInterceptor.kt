/*
 * Enriches an event context with the stored session count and the current short session id before
 * the event is built.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.flow.first
import net.elvalia.analyticslib.eventbox.EventRequest
import net.elvalia.analyticslib.eventbox.internal.session.SessionDataSource
import net.elvalia.analyticslib.eventbox.internal.session.SessionIds

/**
 * Adds session data to the event.
 *
 * Added data 'mySessionCnt' and 'mySessionId'.
 *
 */
internal class DefaultEventBoxInterceptor(
    private val sessionDataSource: SessionDataSource
) : EventInterceptor {

    override suspend fun intercept(eventContext: EventRequest.EventContext): EventRequest.EventContext {
        // first() suspends until the session count flow emits, then uses that first value, so the
        // whole interception waits for it.
        eventContext.add("mySessionCnt" to sessionDataSource.getSessionCount().first())
        eventContext.add("mySessionId" to SessionIds.shortSessionId)

        return eventContext
    }
}
