/*
 * Stores AcquisitionData for a DataStore as JSON text. readFrom reads the whole stream, decodes
 * the bytes to a string and parses it with the default Json instance. writeTo encodes the value
 * back to JSON and writes its bytes.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import com.elvalia.acquisitionlib.AcquisitionType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

public final class AcquisitionSerializer implements Serializer {
    /**
     * Returned by getDefaultValue, so when nothing is stored yet the type reads as UNKNOWN.
     */
    @NotNull
    public final AcquisitionData defaultData = new AcquisitionData(AcquisitionType.UNKNOWN, new AcquisitionDetails(null, null, 2047));

    @Override
    public final Object getDefaultValue() {
        return defaultData;
    }

    @Override
    public final Object readFrom(@NotNull InputStream input, @NotNull Continuation continuation)
            throws CorruptionException {
        try {
            return Json.Default.decodeFromString(AcquisitionData.Companion.serializer(),
                    StringsKt.decodeToString(ByteStreamsKt.readBytes(input)));
        } catch (SerializationException serialization) {
            throw new CorruptionException("Unable to read AcquisitionData", serialization);
        }
    }

    @Override
    public final Object writeTo(Object t, OutputStream output, Continuation continuation) throws IOException {
        // The cast throws ClassCastException if anything other than AcquisitionData is passed in.
        AcquisitionData data = (AcquisitionData) t;
        output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(AcquisitionData.Companion.serializer(), data)));
        return Unit.INSTANCE;
    }
}
