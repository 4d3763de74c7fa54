/*
 * Holds the analytics logger that the click listeners reach through viewModel.events.
 */
package cosplay.ai.aiavatars.videoshare

import cosplay.ai.core.event.UserEventData

class VideoShareEvents(
    val eventProvider: UserEventData,
)
