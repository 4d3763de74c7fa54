/*
 * A DataStore serializer that keeps subscription data as UTF-8 JSON text. Its default comes from
 * the companion's createEmpty, is built once per serializer, and is returned as the initial value
 * and whenever decoding fails with a SerializationException. Writing moves to the IO dispatcher
 * and hands the stream and the value to a separate helper that performs the encoding.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer;

import androidx.datastore.core.Serializer;

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData;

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

public final class SubscriptionDataSerializer implements Serializer {

    @NotNull
    public final SubscriptionData defaultValue;

    public SubscriptionDataSerializer() {
        this.defaultValue = SubscriptionData.Companion.createEmpty();
    }

    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // androidx.datastore.core.Serializer
    public Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation continuation) {
        try {
            // readBytes consumes the entire stream before decoding; an IOException here is not
            // caught and propagates.
            return (SubscriptionData) Json.Default.decodeFromString(SubscriptionData.Companion.serializer(), StringsKt.decodeToString(ByteStreamsKt.readBytes(inputStream)));
        } catch (SerializationException unused) {
            return this.defaultValue;
        }
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) {
        // The helper takes the stream first and the data second, the reverse of this method's
        // parameters.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> SubscriptionDataSerializerWriteToKt.writeTo(outputStream, (SubscriptionData) obj, cont), continuation);
        // A COROUTINE_SUSPENDED marker is passed up so the caller suspends; any other result means
        // the write completed, so Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
