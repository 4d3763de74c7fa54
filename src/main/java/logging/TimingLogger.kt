package logging

import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Reports how long one network request of the AI filters library took, and how it ended.
 */
object TimingLogger {
    fun log(durationMs: Long, requestType: String, operationType: String, status: String) {
        EventBox.track(
            eventName = "network_timing",
            payload = mapOf(
                "request_type" to requestType,
                "operation_type" to operationType,
                "status" to status,
                "duration_ms" to durationMs
            )
        )
    }
}
