package cosplay.ai.aiavatars.history

import cosplay.ai.core.event.UserEventData

/**
 * Holds the user event data for the history screen.
 */
class HistoryEventHolder(val eventProvider: UserEventData)
