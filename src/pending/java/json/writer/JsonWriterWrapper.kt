/*
 * Forwards every JsonWriter call unchanged to the writer passed in, and returns itself rather than
 * the inner writer's result, so a chain of calls keeps going through this wrapper.
 */
package json.writer

import json.ByteString
import json.JsonWriter

class JsonWriterWrapper(wrappedWriter: JsonWriter) : JsonWriter {

    /**
     * Receives every call; the wrapper adds no buffering or checks, so the order of calls reaching
     * it matches the caller's order exactly.
     */
    val delegate: JsonWriter = wrappedWriter

    val entries: LinkedHashMap<Any, Any> = LinkedHashMap()


    /**
     * Returns this instead of the delegate's return value, so chained calls such as
     * beginArray().intValue(1) stay on the wrapper.
     */
    override fun beginArray(): JsonWriter {
        delegate.beginArray()
        return this
    }

    override fun beginObject(): JsonWriter {
        delegate.beginObject()
        return this
    }

    override fun booleanValue(value: Boolean): JsonWriter {
        delegate.booleanValue(value)
        return this
    }

    override fun byteStringValue(value: ByteString): JsonWriter {
        delegate.byteStringValue(value)
        return this
    }

    /**
     * Closing the wrapper closes the wrapped writer too, so the caller should not close the
     * wrapped writer again separately.
     */
    override fun close() {
        delegate.close()
    }

    override fun doubleValue(value: Double): JsonWriter {
        delegate.doubleValue(value)
        return this
    }

    override fun endArray(): JsonWriter {
        delegate.endArray()
        return this
    }

    override fun endObject(): JsonWriter {
        delegate.endObject()
        return this
    }

    override fun intValue(value: Int): JsonWriter {
        delegate.intValue(value)
        return this
    }

    override fun longValue(value: Long): JsonWriter {
        delegate.longValue(value)
        return this
    }

    override fun name(name: String): JsonWriter {
        delegate.name(name)
        return this
    }

    override fun nullValue(): JsonWriter {
        delegate.nullValue()
        return this
    }

    override fun stringValue(value: String): JsonWriter {
        delegate.stringValue(value)
        return this
    }
}
