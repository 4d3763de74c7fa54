/*
 * Converts one subscription event between JSON and a SubscribeEvent with channel, context, process
 * and signed_urls. fromJson walks the object's names through selectName against keys and hands
 * each value to a matching Apollo adapter; the nested process object goes to
 * GenerationStatusAdapter wrapped by obj(). Neither method opens or closes the enclosing object,
 * so the caller must do that, as SubscribeEventAdapter does through obj().
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.elvalia.aifilterslib.SubscribeEventSubscription
import com.apollographql.apollo3.api.json.JsonWriter

object GenerationEventAdapter : Adapter<SubscribeEventSubscription.SubscribeEvent> {
    /**
     * Order matters: selectName returns a position in this list, and the when branches below are
     * keyed to those positions.
     */
    val keys = listOf("channel", "context", "process", "signed_urls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeEventSubscription.SubscribeEvent {
        var channel: String? = null
        var context: Any? = null
        var process: SubscribeEventSubscription.Process? = null
        var signed_urls: List<String?>? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> channel = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> context = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> process = GenerationStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> signed_urls = NullableStringAdapter.list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each !! throws a NullPointerException if its key never appeared, so all four fields are
        // required.
        return SubscribeEventSubscription.SubscribeEvent(
            channel = channel!!,
            context = context!!,
            process = process!!,
            signedUrls = signed_urls!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeEventSubscription.SubscribeEvent) {
        writer.name("channel")
        StringAdapter.toJson(writer, customScalarAdapters, value.channel)

        writer.name("context")
        AnyAdapter.toJson(writer, customScalarAdapters, value.context)

        writer.name("process")
        GenerationStatusAdapter.obj().toJson(writer, customScalarAdapters, value.process)

        writer.name("signed_urls")
        // The list itself must be present, but its entries may be null.
        NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.signedUrls)
    }
}
