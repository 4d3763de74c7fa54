/*
 * Lets a DataStore persist PushTokenData. readFrom turns the whole input stream into a
 * PushTokenData through the JSON helpers, and writeTo encodes the value and writes the resulting
 * bytes. Malformed content becomes a CorruptionException, and PushTokenData(0) serves as the
 * default.
 */
package net.elvalia.analyticslib.eventbox.internal.push;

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

/**
 * A [Serializer] for [PushTokenData].
 * This handles the serialization and deserialization of the push token data to and from streams
 * using kotlinx.serialization's JSON format.
 */
public final class PushTokenSerializer implements Serializer {

    @NotNull
    public final PushTokenData defaultValue = new PushTokenData(0);

    @Override
    public final Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public final Object readFrom(@NotNull InputStream input, @NotNull Continuation continuation) throws CorruptionException {
        try {
            // The catch converts only SerializationException; any other failure while reading the
            // stream propagates unchanged.
            return kotlinx.serialization.json.a_2.d.a(PushTokenData.Companion.serializer(), p_2.g(kotlin.io.a_2.a(input)));
        } catch (SerializationException serializationException) {
            // DataStore treats CorruptionException as a damaged file, which a corruption handler,
            // when one is set, can replace.
            throw new CorruptionException("Unable to read PushTokenSentData", serializationException);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream output, Continuation continuation) throws IOException {
        // The value is cast to PushTokenData, so any other type fails with ClassCastException
        // before anything is written.
        output.write(p_2.h(kotlinx.serialization.json.a_2.d.b(PushTokenData.Companion.serializer(), (PushTokenData) obj)));
        // Returning Unit completes the suspend call without suspending.
        return Unit.INSTANCE;
    }
}
