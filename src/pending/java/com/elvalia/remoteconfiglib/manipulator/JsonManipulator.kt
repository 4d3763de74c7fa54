/*
 * Sets up JSON override handling: an OverrideStore, a Gson instance that parses OverrideData
 * through OverrideDeserializer, and an EventBox interceptor added at construction, so each event
 * EventBox passes through it receives the stored override items.
 */
package com.elvalia.remoteconfiglib.manipulator

import com.google.gson.GsonBuilder
import com.elvalia.remoteconfiglib.FetchSettings
import com.elvalia.remoteconfiglib.manipulator.deserializer.OverrideDeserializer
import model.OverrideData
import net.elvalia.analyticslib.eventbox.EventBox

class JsonManipulator(
    private val settings: FetchSettings?
) {

    val overrideStore = OverrideStore()

    private val overrideDeserializer = OverrideDeserializer()

    private val overrideGson =
        GsonBuilder().registerTypeAdapter(
            OverrideData::class.java,
            overrideDeserializer
        ).create()

    init {
        val defaultsInterceptor = DefaultsInterceptor(this)

        // overrideStore is declared above this block, so it is already set when the interceptor is
        // registered and later reads it.
        EventBox.addInterceptor(defaultsInterceptor)
    }

    suspend fun getManipulatedJson(request: JsonManipulatorRequest): JsonManipulatorResult {
        TODO()
    }
}
