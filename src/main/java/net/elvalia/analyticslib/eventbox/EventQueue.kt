/*
 * Events sent before the tools are ready wait here; state tells observers what is queued.
 */
package net.elvalia.analyticslib.eventbox

import app.analytics3.EventQueueState
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

internal class EventQueue {
    val events = CopyOnWriteArrayList<EventRequest>()
    val state = MutableStateFlow<EventQueueState>(EventQueueState.EventQueueEmpty())
}
