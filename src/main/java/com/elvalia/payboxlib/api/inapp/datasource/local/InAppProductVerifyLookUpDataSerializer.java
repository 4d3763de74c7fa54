/*
 * A DataStore serializer for verify lookup data, stored as UTF-8 JSON. Its default, an instance
 * built with a null argument, is returned as the initial value and whenever the stored text fails
 * to parse. Reading decodes inline on the calling coroutine. Writing switches to the IO dispatcher
 * and delegates the encoding to a separate helper, passing it the value, the output stream and the
 * continuation.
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

public final class InAppProductVerifyLookUpDataSerializer implements Serializer {

    /**
     * Created once per serializer, so every fallback read returns this same instance.
     */
    @NotNull
    public final InAppProductVerifyLookUpData defaultValue = new InAppProductVerifyLookUpData(null);

    @Override // androidx.datastore.core.Serializer
    public Object getDefaultValue() {
        return this.defaultValue;
    }

    @Override // androidx.datastore.core.Serializer
    public Object readFrom(@NotNull InputStream inputStream, @NotNull Continuation continuation) {
        try {
            // Only a parse failure maps to the default; a failure while reading the stream
            // propagates to the caller.
            return (InAppProductVerifyLookUpData) Json.Default.decodeFromString(InAppProductVerifyLookUpData.Companion.serializer(), StringsKt.decodeToString(ByteStreamsKt.readBytes(inputStream)));
        } catch (SerializationException unused) {
            return this.defaultValue;
        }
    }

    @Override // androidx.datastore.core.Serializer
    public Object writeTo(Object data, OutputStream output, Continuation continuation) {
        // The write runs on the IO dispatcher. The suspended marker is returned as-is
        // so the caller resumes later.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> InAppProductVerifyLookUpDataSerializerWriteToKt.writeInAppProductVerifyLookUpData((InAppProductVerifyLookUpData) data, output, cont), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
