package analytics.eventkeys

import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventSender

class ProEventDispatcher(
    private val proEventReservedKeyChecker: ReservedKeyChecker,
    private val eventSender: EventSender?
) {


    companion object {
        /**
         * Adds the pair only when its value is non-null and non-empty; otherwise nothing is added.
         */
        fun Event.EventContext.dispatchIfNotEmpty(pair: kotlin.Pair<String, String?>) {
            if (pair.second.isNullOrEmpty().not()) {
                this.attr(pair)
            }
        }
    }
}
