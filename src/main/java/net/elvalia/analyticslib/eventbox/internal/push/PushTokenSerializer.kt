/*
 * Lets a DataStore persist PushTokenData. readFrom turns the whole input stream into a
 * PushTokenData through the JSON helpers, and writeTo encodes the value and writes the resulting
 * bytes. Malformed content becomes a CorruptionException, and PushTokenData() serves as the
 * default.
 */
package net.elvalia.analyticslib.eventbox.internal.push

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A [Serializer] for [PushTokenData].
 * This handles the serialization and deserialization of the push token data to and from streams
 * using kotlinx.serialization's JSON format.
 */
class PushTokenSerializer : Serializer<PushTokenData> {

    override val defaultValue: PushTokenData = PushTokenData()

    override suspend fun readFrom(input: InputStream): PushTokenData {
        try {
            // The catch converts only SerializationException; any other failure while reading the
            // stream propagates unchanged.
            return Json.decodeFromString(PushTokenData.serializer(), input.readBytes().decodeToString())
        } catch (serializationException: SerializationException) {
            // DataStore treats CorruptionException as a damaged file, which a corruption handler,
            // when one is set, can replace.
            throw CorruptionException("Unable to read PushTokenSentData", serializationException)
        }
    }

    override suspend fun writeTo(t: PushTokenData, output: OutputStream) {
        output.write(Json.encodeToString(PushTokenData.serializer(), t).encodeToByteArray())
    }
}
