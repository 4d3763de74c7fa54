/*
 * Sends an app_convert event through sendEventInternally; both maps start empty and are copied
 * into fresh mutable maps, so the request carries no data.
 */
package net.elvalia.analyticslib.eventbox

internal suspend fun EventSenderImpl.sendAppConvertEvent() {
    val eventData: Map<String, Any> = emptyMap()
    val payload: Map<String, Any> = emptyMap()
    sendEventInternally(
        EventRequest(
            "app_convert",
            mutableMapOf<String, Any>().apply {
                putAll(eventData)
            },
            mutableMapOf<String, Any>().apply {
                putAll(payload)
            }
        )
    )
}
