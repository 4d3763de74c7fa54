/*
 * Signals either the whole list of queued events after an addition, or an empty queue.
 */
package app.analytics3

import net.elvalia.analyticslib.eventbox.EventRequest

sealed class EventQueueState {
    data class NewRequestAdded(val allQueuedRequests: List<EventRequest>): EventQueueState()
    class EventQueueEmpty : EventQueueState()
}
