/*
 * Keeps an EventChannel alongside a lock and a blocking queue holding at most 512 events.
 */
package app.analytics

import com.amplitude.eventbridge.EventChannel
import java.util.concurrent.ArrayBlockingQueue

internal class EventDispatcher(private val channel: EventChannel) {
    private val lock = Any()
    private val queue = ArrayBlockingQueue<Event>(512)
}
