/*
 * Implements a DataStore Serializer that stores AlchemyFiltersProcessingData as JSON using
 * kotlinx.serialization's default Json. readFrom reads the whole stream, decodes it as text and
 * parses it. writeTo encodes the data to a JSON string and writes its bytes in one call. Both
 * methods return their result directly rather than suspending, and checked exceptions escape
 * through the rethrow helper.
 */
package com.elvalia.aifilterslib.operations.alchemyfilters.datasource.local.processing;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import alchemy.filters.AlchemyFiltersProcessingData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

/**
 * Serializes [AlchemyFiltersProcessingData] to JSON and back.
 * Provides the default value for the data store.
 * Handles corruption by throwing [CorruptionException].
 */
public final class ProcessingPhotoSerializer implements Serializer<AlchemyFiltersProcessingData> {
    @NotNull
    public final AlchemyFiltersProcessingData defaultValue;

    public ProcessingPhotoSerializer() {
        // DataStore uses this value, with both constructor arguments null, when nothing has been
        // stored yet.
        this.defaultValue = new AlchemyFiltersProcessingData(null, null);
    }

    @Override
    public final AlchemyFiltersProcessingData getDefaultValue() {
        return this.defaultValue;
    }

    @Override
    public final Object readFrom(@NotNull InputStream stream, @NotNull Continuation<? super AlchemyFiltersProcessingData> continuation) {
        try {
            Json json = Json.Default;
            // The whole stream is buffered in memory, and decodeToString reads the bytes as UTF-8.
            String text = StringsKt.decodeToString(ByteStreamsKt.readBytes(stream));
            return json.decodeFromString(AlchemyFiltersProcessingData.Companion.serializer(), text);
        } catch (SerializationException e) {
            // Malformed JSON is turned into a CorruptionException, which DataStore treats as a
            // corrupted file. The RuntimeException type argument only satisfies javac.
            throw ProcessingPhotoSerializer.<RuntimeException>rethrow(new CorruptionException("Unable to read ProcessingPhoto", e));
        }
    }

    @Override
    public final Object writeTo(AlchemyFiltersProcessingData data, OutputStream stream, Continuation<? super Unit> continuation) {
        Json json = Json.Default;
        try {
            stream.write(StringsKt.encodeToByteArray(json.encodeToString(AlchemyFiltersProcessingData.Companion.serializer(), data)));
        } catch (IOException e) {
            // IOException from the write reaches DataStore unchanged.
            throw ProcessingPhotoSerializer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws the checked exception unchanged; the Kotlin interface declares none, so javac would
     * not let it be thrown directly.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        // The cast is erased at runtime, so the original Throwable is thrown as is.
        throw (E) e;
    }
}
