/*
 * Converts SurveyLibSelectionData to and from UTF-8 JSON text for DataStore. A read that fails to
 * deserialize is rethrown as CorruptionException, which lets the store's corruption handler
 * substitute default data.
 */
package com.elvalia.surveylibnew.newsurvey.surveylib.data

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

class SurveySelectionSerializer(
    private val json: Json = Json {
        encodeDefaults = true
        explicitNulls = false
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        allowSpecialFloatingPointValues = true
    }
) : Serializer<SurveyLibSelectionData> {
    override val defaultValue: SurveyLibSelectionData = SurveyLibSelectionData.Default

    override suspend fun readFrom(input: InputStream): SurveyLibSelectionData {
        return try {
            val text = input.readBytes().decodeToString()
            return json.decodeFromString(SurveyLibSelectionData.serializer(), text)
        } catch (e: SerializationException) {
            throw CorruptionException("Unable to read SelectionData", e)
        }
    }

    override suspend fun writeTo(t: SurveyLibSelectionData, output: OutputStream) {
        output.write(json.encodeToString(SurveyLibSelectionData.serializer(), t).encodeToByteArray())
    }
}
