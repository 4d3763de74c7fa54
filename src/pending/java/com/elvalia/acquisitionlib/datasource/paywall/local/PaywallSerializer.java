/*
 * Stores PaywallData for a DataStore as JSON text. readFrom reads the whole stream into a string
 * and parses it, and writeTo encodes the value and writes its bytes.
 */
package com.elvalia.acquisitionlib.datasource.paywall.local;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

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

public final class PaywallSerializer implements Serializer {
    /**
     * Returned when nothing is stored yet; built from an empty string and two nulls.
     */
    @NotNull
    public final PaywallData defaultData = new PaywallData("", null, null);

    @Override
    public final Object getDefaultValue() {
        return defaultData;
    }

    @Override
    public final Object readFrom(@NotNull InputStream input, @NotNull Continuation continuation) throws CorruptionException {
        try {
            return Json.Default.decodeFromString(PaywallData.Companion.serializer(),
                    StringsKt.decodeToString(ByteStreamsKt.readBytes(input)));
        } catch (SerializationException serialization) {
            throw new CorruptionException("Unable to read PaywallData", serialization);
        }
    }

    @Override
    public final Object writeTo(Object t, OutputStream output, Continuation continuation) throws IOException {
        // The cast throws ClassCastException for any value that is not PaywallData.
        PaywallData data = (PaywallData) t;
        output.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(PaywallData.Companion.serializer(), data)));
        return Unit.INSTANCE;
    }
}
