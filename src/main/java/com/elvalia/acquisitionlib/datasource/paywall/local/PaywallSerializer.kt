/*
 * DataStore serializer that keeps PaywallData as UTF-8 JSON text. (PaywallSerializer.java in
 * src/pending is its decompiled form.)
 */
package com.elvalia.acquisitionlib.datasource.paywall.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class PaywallSerializer : Serializer<PaywallData> {
    /**
     * DataStore returns this before anything is stored: an empty first field and the other two
     * null.
     */
    override val defaultValue = PaywallData("", null, null)

    override suspend fun readFrom(input: InputStream): PaywallData {
        try {
            // The whole stream is read and decoded as UTF-8 before parsing.
            return Json.decodeFromString(PaywallData.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            // Only malformed or mismatched JSON becomes a CorruptionException; IO errors from
            // reading the stream propagate as they are.
            throw CorruptionException("Unable to read PaywallData", serialization)
        }
    }

    override suspend fun writeTo(t: PaywallData, output: OutputStream) {
        // JSON text is written as UTF-8 bytes, matching decodeToString in readFrom.
        output.write(Json.encodeToString(PaywallData.serializer(), t).encodeToByteArray())
    }
}
