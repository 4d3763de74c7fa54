/*
 * Forwards event logging to UserEventData, passing the bundle first and the key second.
 */
package cosplay.ai.aiavatars.history

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

class HistoryEventHolder(val eventProvider: UserEventData) {
    fun logEvent(key: String, bundle: Bundle?) = eventProvider.logEvent(bundle, key)
}
