package net.elvalia.analyticslib.eventbox

import eventqueue.EventQueueState

internal suspend fun EventSenderImpl.observeEventQueueAction(event: EventQueueState) {
    if (event is EventQueueState.EventQueueItems) {
        event.items.forEach {
            send(event = it)
        }

        // Cleared only after every item is sent; other state types leave the queue untouched.
        pendingEventQueue.events.clear()
        pendingEventQueue.state.value = EventQueueState.EventQueueEmpty()
    }
}
