/*
 * Writes InAppProductData as UTF-8 JSON with its sealed-class serializer, which records the
 * concrete subtype alongside the fields.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

internal object InAppProductDataSerializer {

    /**
     * The blocking write runs on Dispatchers.IO; the caller keeps the stream, which is not flushed
     * or closed here.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun writeTo(data: InAppProductData, output: OutputStream) = withContext(Dispatchers.IO) {
        output.write(
            Json.encodeToString(InAppProductData.serializer(), data).encodeToByteArray()
        )
    }
}
