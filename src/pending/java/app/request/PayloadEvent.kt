/*
 * An Event pairing an optional id with a map of nullable values.
 */
package app.request

class PayloadEvent(override val id: String?, val payload: Map<String, Any?>) : Event
