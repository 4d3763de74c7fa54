package tracking

import cosplay.ai.core.event.UserEventData

/**
 * Keeps the correlation ids of the creation being checked on the shared event data, where the
 * common event parameters pick them up (pCorrelationId for photo packs and AI videos,
 * vCorrelationId for AnimateDiff videos).
 */
class EventTracker(private val userEventData: UserEventData) {

    val params = Params()

    inner class Params {
        var correlationId: String?
            get() = userEventData.pCorrelationId
            set(value) { userEventData.pCorrelationId = value }

        var animateDiffCorrelationId: String?
            get() = userEventData.vCorrelationId
            set(value) { userEventData.vCorrelationId = value }
    }

    fun trackResult(correlationId: String?) {
        params.correlationId = correlationId
    }

    fun trackAnimateDiffResult(correlationId: String?) {
        params.animateDiffCorrelationId = correlationId
    }
}
