/*
 * Acts as an androidx DataStore Serializer for one AcquisitionData, encoding and decoding it with
 * the shared json instance kotlinx.serialization.json.a_2.d and
 * AcquisitionData.Companion.serializer(). Reads turn SerializationException into
 * CorruptionException, while writes pass the encoded result through p_2.h to the output stream.
 */
package com.elvalia.appchecklib.datasource.local;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.text.p_2;

import kotlinx.serialization.SerializationException;

import org.jetbrains.annotations.NotNull;

public final class AcquisitionDataSerializer implements Serializer {

    @NotNull
    public final AcquisitionData defaultValue = new AcquisitionData(0);

    @Override // androidx.datastore.core.Serializer
    public final Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // androidx.datastore.core.Serializer
    public final Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation continuation) throws CorruptionException {
        try {
            kotlinx.serialization.json.a_2 json = kotlinx.serialization.json.a_2.d;
            String text = p_2.g(kotlin.io.a_2.a(inputStream));
            return json.a(AcquisitionData.Companion.serializer(), text);
        } catch (SerializationException e) {
            throw new CorruptionException("Unable to read AcquisitionData", e);
        }
    }

    @Override // androidx.datastore.core.Serializer
    public final Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) throws IOException {
        AcquisitionData acquisitionData = (AcquisitionData) obj;
        kotlinx.serialization.json.a_2 json = kotlinx.serialization.json.a_2.d;
        // The continuation is unused and Unit.INSTANCE is returned once the write call finishes;
        // the stream is not closed here.
        outputStream.write(p_2.h(json.b(AcquisitionData.Companion.serializer(), acquisitionData)));
        return Unit.INSTANCE;
    }
}
