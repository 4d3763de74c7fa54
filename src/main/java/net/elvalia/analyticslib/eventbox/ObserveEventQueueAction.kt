/*
 * When a new request is added, sends every queued request in order, then empties the pending queue
 * and marks its state empty; any other state is ignored.
 */
package net.elvalia.analyticslib.eventbox

import app.analytics3.EventQueueState

internal suspend fun EventSenderImpl.observeEventQueueAction(event: EventQueueState) {
    if (event is EventQueueState.NewRequestAdded) {
        event.allQueuedRequests.forEach {
            send(eventRequest = it)
        }

        pendingEventQueue.events.clear()
        pendingEventQueue.state.value = EventQueueState.EventQueueEmpty()
    }
}
