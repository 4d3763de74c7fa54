/*
 * Converts an event's process status object between JSON and a Process holding a correlation id, a
 * numeric delete time, a state and a sub-state. GenerationEventAdapter wraps it with obj(), so the
 * surrounding braces are read and written there. fromJson matches names by their index in keys and
 * fills one local per field before building the result.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.elvalia.aifilterslib.SubscribeEventSubscription
import com.apollographql.apollo3.api.json.JsonWriter

object GenerationStatusAdapter : Adapter<SubscribeEventSubscription.Process> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeEventSubscription.Process {
        var correlation_id: String? = null
        var delete_time: kotlin.Double? = null
        var state: String? = null
        var sub_state: String? = null

        while (true) {
            // Indexes 0 to 3 follow the order of keys, declared at the end of the object; any
            // other result ends the loop.
            when (reader.selectName(keys)) {
                0 -> correlation_id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> delete_time = DoubleAdapter.fromJson(reader, customScalarAdapters)
                2 -> state = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> sub_state = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing field makes its !! throw, so a partial status object fails to parse rather
        // than yielding defaults.
        return SubscribeEventSubscription.Process(
            correlationId = correlation_id!!,
            deleteTime = delete_time!!,
            state = state!!,
            subState = sub_state!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeEventSubscription.Process) {
        writer.name("correlation_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.correlationId)

        writer.name("delete_time")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.deleteTime)

        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)

        writer.name("sub_state")
        StringAdapter.toJson(writer, customScalarAdapters, value.subState)
    }

    val keys = listOf("correlation_id", "delete_time", "state", "sub_state")
}
