/*
 * Describes the subscribe_event GraphQL subscription for Apollo: the query text, the one channel
 * variable it sends, and the adapter that turns each response into Data. Apollo sends document()
 * along with the variables that serializeVariables writes, then decodes each reply through
 * adapter().
 */
package com.elvalia.aifilterslib

import app.graphql.adapters.SubscribeEventAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class SubscribeEventSubscription(
  val channel: String
) : Subscription<SubscribeEventSubscription.Data> {
  override fun adapter(): Adapter<Data> = SubscribeEventAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Subscription").build()).build()

  /**
   * Writes channel as a JSON string under the name that document() declares as $channel; the two
   * names must stay in step.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("channel")
    StringAdapter.toJson(writer, customScalarAdapters, channel)
  }

  override fun document(): String =
    "subscription subscribe_event(\$channel: String!) { subscribe_event(channel: \$channel) { channel context process { correlation_id delete_time state sub_state } signed_urls } }"

  /**
   * The id is the hash of the query text, so any change to document() gives a new id.
   */
  override fun id(): String = document().hashCode().toString()

  override fun name(): String = "subscribe_event"

  /**
   * subscribeEvent is null when the response carries no event.
   */
  data class Data(
    val subscribeEvent: SubscribeEvent?
  ) : Subscription.Data

  /**
   * Fields of one event: context is left untyped, and signedUrls may hold null entries.
   */
  data class SubscribeEvent(
    val channel: String,
    val context: Any,
    val process: Process,
    val signedUrls: List<String?>
  )

  data class Process(
    val correlationId: String,
    val deleteTime: Double,
    val state: String,
    val subState: String
  )
}
