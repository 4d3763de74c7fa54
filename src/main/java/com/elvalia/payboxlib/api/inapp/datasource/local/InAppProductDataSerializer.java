/*
 * A DataStore serializer that stores in-app product data as UTF-8 JSON text. Reading decodes the
 * whole stream and falls back to the empty default when the JSON cannot be parsed. Writing encodes
 * on the IO dispatcher. The default is built once per serializer and serves both as DataStore's
 * initial value and as the read fallback.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local;

import androidx.datastore.core.Serializer;

import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;

public final class InAppProductDataSerializer implements Serializer {

    @NotNull
    public final InAppProductData defaultValue;

    public InAppProductDataSerializer() {
        this.defaultValue = InAppProductData.Companion.createEmpty();
    }

    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // androidx.datastore.core.Serializer
    public Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation continuation) {
        try {
            // Only SerializationException is caught; an IOException from reading the stream is not
            // handled here and propagates to the caller.
            return (InAppProductData) Json.Default.decodeFromString(InAppProductData.Companion.serializer(), StringsKt.decodeToString(ByteStreamsKt.readBytes(inputStream)));
        } catch (SerializationException unused) {
            return this.defaultValue;
        }
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> {
            try {
                outputStream.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(InAppProductData.Companion.serializer(), (InAppProductData) obj)));
            } catch (java.io.IOException e) {
                // The lambda cannot throw the checked IOException, so it is wrapped in
                // UncheckedIOException, which propagates out of withContext.
                throw new java.io.UncheckedIOException(e);
            }
            return Unit.INSTANCE;
        }, continuation);
        // withContext returns COROUTINE_SUSPENDED when it has to wait, and that marker is passed
        // up so the caller suspends; otherwise the write has finished and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
