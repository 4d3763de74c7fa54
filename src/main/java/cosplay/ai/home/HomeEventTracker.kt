/*
 * Turns home-screen choices into analytics events. Each method fills a Bundle with only the values
 * it has, then passes it with a fixed event name to the injected logger and returns whatever that
 * logger returns.
 */
package cosplay.ai.home

import android.os.Bundle
import cosplay.ai.core.event.UserEventData

class HomeEventTracker(val eventLogger: UserEventData) {
    /**
     * A null itemId or section leaves its key out of the bundle instead of storing null; position
     * is always present.
     */
    fun logHomeSelected(itemId: String?, section: String?, position: String) = Bundle().apply {
        itemId?.let {
            putString("itemId", it)
        }
        section?.let {
            putString("section", it)
        }
        putString("position", position)
    }.let {
        eventLogger.logEvent(it, "homeSelected")
    }

    fun logSectionDetailItemSelected(itemId: String?, section: String?) =
        Bundle().apply {
            itemId?.let {
                putString("itemId", it)
            }
            section?.let {
                putString("section", it)
            }
        }.let {
            eventLogger.logEvent(it, "sectionDetailItemSelected")
        }

    /** The Flux-video error dialog opened; the error's type goes with it when there is one. */
    fun logFluxVideoErrorOpen(errorType: String?) = Bundle().apply {
        errorType?.let {
            putString("errorType", it)
        }
    }.let {
        eventLogger.logEvent(it, "fluxVideoErrorOpen")
    }

    fun logAiProfileSelected(isNew: Boolean) = Bundle().apply {
        putBoolean("isNew", isNew)
    }.let {
        eventLogger.logEvent(it, "aiProfileSelected")
    }
}
