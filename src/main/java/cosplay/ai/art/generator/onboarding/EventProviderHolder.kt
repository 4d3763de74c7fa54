/*
 * Gives onboarding code one call that logs the onboarding-completed event.
 */
package cosplay.ai.art.generator.onboarding

import cosplay.ai.core.event.UserEventData

class EventProviderHolder(val eventProvider: UserEventData) {

    fun logEventBreakOnb() {
        // The event is logged with a null first argument and only the name "onbCompleted".
        eventProvider.logEvent(null, "onbCompleted")
    }
}
