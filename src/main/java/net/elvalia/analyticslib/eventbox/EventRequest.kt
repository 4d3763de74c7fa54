/*
 * Describes an analytics event as a name with two maps. EventContext builds one by copying its
 * starting maps, letting add() change the event data, then build() passes those maps on.
 */
package net.elvalia.analyticslib.eventbox

class EventRequest(
    val eventName: String,
    val eventData: Map<String, Any?>,
    val payload: Map<String, Any?>
) {

    class EventContext(
        val eventName: String,
        val eventData: Map<String, Any?>,
        val payload: Map<String, Any?>
    ) {

        val eventDataMap = LinkedHashMap<String, Any?>().apply {
            putAll(eventData)
        }
        val payloadMap = LinkedHashMap<String, Any?>().apply {
            putAll(payload)
        }

        constructor(eventName: String) : this(eventName, emptyMap(), emptyMap())

        /**
         * A repeated key overwrites the earlier value; apply returns this context so calls can be
         * chained.
         */
        fun add(dataItem: Pair<String, Any?>) = apply {
            eventDataMap[dataItem.first] = dataItem.second
        }

        fun build(): EventRequest = EventRequest(
            eventName = eventName,
            eventData = eventDataMap,
            payload = payloadMap
        )

    }

}
