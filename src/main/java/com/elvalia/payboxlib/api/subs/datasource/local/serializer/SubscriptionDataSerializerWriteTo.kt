/*
 * Encodes a SubscriptionData as JSON with the default Json instance and writes its UTF-8 bytes to
 * the stream unencrypted.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import kotlinx.serialization.json.Json
import java.io.OutputStream

internal suspend fun writeTo(output: OutputStream, data: SubscriptionData) {
    output.write(Json.encodeToString(SubscriptionData.serializer(),data).toByteArray())
}
