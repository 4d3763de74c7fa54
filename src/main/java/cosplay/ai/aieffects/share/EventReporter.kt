/*
 * Wraps the UserEventData tracker that the share view model creates from its Application.
 */
package cosplay.ai.aieffects.share

import cosplay.ai.core.event.UserEventData

class EventReporter(val tracker: UserEventData)
