/*
 * Serializes the lookup record to JSON and writes the text's UTF-8 bytes to the given stream.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import java.io.OutputStream
import kotlinx.serialization.json.Json

internal suspend fun writeInAppProductVerifyLookUpData(
    data: InAppProductVerifyLookUpData,
    output: OutputStream
) {
    output.write(
        Json.encodeToString(
            InAppProductVerifyLookUpData.serializer(),
            data
        ).encodeToByteArray()
    )
}
