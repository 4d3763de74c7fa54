package com.elvalia.aifilterslib

import app.graphql.adapters.SubscribeEventAdapter
import com.apollographql.apollo3.api.d_2
import com.apollographql.apollo3.api.l_2
import com.apollographql.apollo3.api.t_2
import com.apollographql.apollo3.api.u_2
import com.apollographql.apollo3.api.w_2

/**
 * Holds the channel to subscribe to and carries the shape of the data the subscription returns.
 */
data class Subscribe_eventSubscription(
  val channel: String
) : w_2<Subscribe_eventSubscription.Data> {
  override fun a(): t_2 = d_2.b(SubscribeEventAdapter)

  override fun b() {
  }

  /**
   * Writes channel as the only variable, under the key "channel"; the name must match the variable
   * in the subscription.
   */
  override fun c(writer: s6.d_2, customScalarAdapters: l_2) {
    writer.o0("channel")
    d_2.a.b(writer, customScalarAdapters, channel)
  }

  override fun id() {
  }

  override fun name() {
  }

  /**
   * subscribe_event is null when the response carries no event.
   */
  data class Data(
    val subscribe_event: Subscribe_event?
  ) : u_2.a_2

  data class Subscribe_event(
    val channel: String,
    val context: Any,
    val process: Process,
    val signed_urls: List<String>
  )

  data class Process(
    val correlation_id: String,
    val delete_time: Double,
    val state: String,
    val sub_state: String
  )
}
