/*
 * A DataStore serializer for subscription verify lookup data, stored as UTF-8 JSON text. The
 * default is built by the no-argument constructor once per serializer and is returned both as
 * DataStore's initial value and when the stored text is not valid for the data's JSON serializer.
 * Reading decodes inline after consuming the whole stream. Writing switches to the IO dispatcher
 * and delegates encoding to a helper that receives the stream, the value and the continuation.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer;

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

public final class SubscriptionVerifyLookUpDataSerializer implements Serializer {

    /**
     * Shared by every fallback read, so repeated parse failures return this same object.
     */
    @NotNull
    public final com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData defaultValue = new com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData();

    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // androidx.datastore.core.Serializer
    public Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation continuation) {
        try {
            // Only SerializationException is turned into the default; an IOException from reading
            // the stream reaches the caller unchanged.
            return (com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData) Json.Default.decodeFromString(com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData.Companion.serializer(), StringsKt.decodeToString(ByteStreamsKt.readBytes(inputStream)));
        } catch (SerializationException unused) {
            return this.defaultValue;
        }
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object obj, OutputStream outputStream, Continuation continuation) {
        // The write is moved to the IO dispatcher. Passing through
        // COROUTINE_SUSPENDED keeps the suspend contract, and otherwise the result is Unit.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> SubscriptionVerifyLookUpDataSerializerWriteToKt.writeTo(outputStream, (com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData) obj, cont), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
