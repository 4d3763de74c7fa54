/*
 * DataStore serializer that keeps AcquisitionData as UTF-8 JSON text. (AcquisitionSerializer.java in
 * src/pending is its decompiled form.)
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.elvalia.acquisitionlib.AcquisitionType
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Stores the whole value as one JSON string, so a field renamed in AcquisitionData makes older
 * files fail to decode.
 */
class AcquisitionSerializer : Serializer<AcquisitionData> {
    /**
     * DataStore uses this when no file exists yet: type UNKNOWN with empty properties.
     */
    override val defaultValue = AcquisitionData(AcquisitionType.UNKNOWN, AcquisitionProperties())

    override suspend fun readFrom(input: InputStream): AcquisitionData {
        try {
            // readBytes takes the whole stream, which is then decoded as UTF-8.
            return Json.decodeFromString(AcquisitionData.serializer(), input.readBytes().decodeToString())
        } catch (serialization: SerializationException) {
            // DataStore treats CorruptionException as corrupt data, so a configured corruption
            // handler can replace it; IO errors are not caught here and pass through unchanged.
            throw CorruptionException("Unable to read AcquisitionData", serialization)
        }
    }

    override suspend fun writeTo(t: AcquisitionData, output: OutputStream) {
        // Writes UTF-8 bytes, the same encoding readFrom decodes.
        output.write(Json.encodeToString(AcquisitionData.serializer(), t).encodeToByteArray())
    }
}
