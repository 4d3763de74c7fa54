/*
 * The map step the event helpers share before EventBox.track: the event's own data map takes the
 * common event data, and the payload sent beside it is a copy of the built payload.
 */
package eventdata

object EventMapHelper {
    fun <V> combine(data: MutableMap<String, V>, eventData: Map<String, V>, payload: Map<String, V>): Map<String, V> {
        data.putAll(eventData)
        return LinkedHashMap(payload)
    }
}
