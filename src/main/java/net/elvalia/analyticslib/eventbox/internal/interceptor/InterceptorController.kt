/*
 * Keeps its own list of interceptors, seeded from the constructor, and runs them in order over a
 * fresh context for each request. One mutex guards adding, removing and running, so the list never
 * changes during a run.
 */
package net.elvalia.analyticslib.eventbox.internal.interceptor

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.elvalia.analyticslib.eventbox.EventRequest

/**
 * Data set to be attached to the event is determined according to current active interceptors.
 *
 */
internal class InterceptorController(private val interceptors: ArrayList<EventInterceptor>) {

    /**
     * The elements are copied in, so later changes to the passed ArrayList do not affect this
     * list.
     */
    private val activeInterceptors = mutableListOf<EventInterceptor>().also { activeInterceptors ->
        activeInterceptors.addAll(interceptors)
    }

    private val mutex = Mutex()

    suspend fun addInterceptor(interceptor: EventInterceptor) {
        mutex.withLock {
            activeInterceptors.add(interceptor)
        }
    }

    suspend fun removeInterceptor(interceptor: EventInterceptor) {
        mutex.withLock {
            activeInterceptors.remove(interceptor)
        }
    }

    /**
     * Executes all interceptors sequentially.
     */
    suspend fun execute(event: EventRequest): EventRequest {
        // Mutex is not reentrant, so an interceptor that calls addInterceptor or removeInterceptor
        // from inside execute would suspend forever.
        return mutex.withLock {
            EventRequest.EventContext(
                eventName = event.eventName,
                eventData = event.eventData,
                payload = event.payload
            ).also { eventContext ->
                for (interceptor in activeInterceptors) {
                    // Each interceptor mutates the shared context in place and its return value is
                    // ignored, so later interceptors see earlier additions.
                    interceptor.intercept(eventContext)
                }
            }.build()
        }
    }
}
