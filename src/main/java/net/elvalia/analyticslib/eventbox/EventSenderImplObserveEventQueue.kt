/*
 * Each value the queue's state emits cancels any still-running observeEventQueueAction and starts
 * it again.
 */
package net.elvalia.analyticslib.eventbox

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes the pending event queue.
 */
internal suspend fun EventSenderImpl.observeEventQueue() {
    pendingEventQueue
        .state
        .collectLatest { observeEventQueueAction(it) }
}
