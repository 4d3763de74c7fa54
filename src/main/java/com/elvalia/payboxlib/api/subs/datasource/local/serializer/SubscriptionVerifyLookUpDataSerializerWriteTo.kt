/*
 * Writes a SubscriptionVerifyLookUpData as plain JSON bytes, without encryption and without
 * closing the stream, using the default Json configuration.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData
import kotlinx.serialization.json.Json
import java.io.OutputStream

internal suspend fun writeTo(output: OutputStream, data: SubscriptionVerifyLookUpData) {
    output.write(Json.encodeToString(SubscriptionVerifyLookUpData.serializer(),data).toByteArray())
}
