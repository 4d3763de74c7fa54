/*
 * DataStore serializer for AppCheckLocalData, stored as JSON text. (AcquisitionDataSerializer.java
 * in src/pending is its decompiled form, which serialised acquisitionlib's AcquisitionData by a
 * copy-paste slip.)
 */
package com.elvalia.appchecklib.datasource.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class AcquisitionDataSerializer : Serializer<AppCheckLocalData> {

    /**
     * Returned by DataStore when no file exists yet: every field null.
     */
    override val defaultValue = AppCheckLocalData()

    override suspend fun readFrom(input: InputStream): AppCheckLocalData {
        try {
            return Json.decodeFromString(AppCheckLocalData.serializer(), input.readBytes().decodeToString())
        } catch (e: SerializationException) {
            throw CorruptionException("Unable to read AppCheckLocalData", e)
        }
    }

    override suspend fun writeTo(t: AppCheckLocalData, output: OutputStream) {
        // Encodes to a JSON string, then to bytes, which readFrom decodes back.
        output.write(Json.encodeToString(AppCheckLocalData.serializer(), t).encodeToByteArray())
    }
}
