/*
 * Converts the subscription's top-level data object, whose only field, subscribe_event, holds one
 * event parsed by GenerationEventAdapter.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.elvalia.aifilterslib.SubscribeEventSubscription
import com.apollographql.apollo3.api.json.JsonWriter

object SubscribeEventAdapter : Adapter<SubscribeEventSubscription.Data> {
    val keys = listOf("subscribe_event")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeEventSubscription.Data {
        var subscribeEvent: SubscribeEventSubscription.SubscribeEvent? = null

        while (true) {
            when (reader.selectName(keys)) {
                // obj() handles the nested braces and nullable() accepts a JSON null, so a null or
                // missing subscribe_event yields Data with a null event instead of throwing.
                0 -> subscribeEvent =
                    GenerationEventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return SubscribeEventSubscription.Data(subscribeEvent)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeEventSubscription.Data) {
        writer.name("subscribe_event")
        // A null event is written as a JSON null.
        GenerationEventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subscribeEvent)
    }
}
