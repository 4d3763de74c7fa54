/*
 * Holds one analytics event: its type name plus four optional property maps.
 */
package app.analytics

internal data class Event(
    val eventType: String,
    val eventProperties: Map<String, Any?>?,
    val userProperties: Map<String, Any?>?,
    val groups: Map<String, Any?>?,
    val groupProperties: Map<String, Any?>?
)
