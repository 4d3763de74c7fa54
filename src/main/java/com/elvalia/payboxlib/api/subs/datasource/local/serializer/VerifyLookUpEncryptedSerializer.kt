/*
 * Lets DataStore persist SubscriptionVerifyLookUpData encrypted. writeTo encodes it to JSON,
 * encrypts it and writes the IV length, the IV and then the ciphertext. readFrom passes the file
 * stream to the reader for decryption and then parses the JSON.
 */
package com.elvalia.payboxlib.api.subs.datasource.local.serializer

import androidx.datastore.core.Serializer
import app.crypto.keystore.EncryptedStreamReader
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionVerifyLookUpData
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

class VerifyLookUpEncryptedSerializer(private val cryptoManager: EncryptedStreamReader):Serializer<SubscriptionVerifyLookUpData> {

    override val defaultValue: SubscriptionVerifyLookUpData = SubscriptionVerifyLookUpData()

    override suspend fun readFrom(input: InputStream): SubscriptionVerifyLookUpData {
        try {
            // This cast fails for any stream that is not a FileInputStream; only
            // SerializationException is caught below.
            val read: ByteArray = cryptoManager.decrypt(input as FileInputStream)
            return Json.decodeFromString(
                SubscriptionVerifyLookUpData.serializer(),
                String(read)
            )
        } catch (e: SerializationException) {
            // Text that is not valid JSON yields the empty map.
            return defaultValue
        }


    }

    override suspend fun writeTo(t: SubscriptionVerifyLookUpData, output: OutputStream) {
        val encodedData: ByteArray =
            Json.encodeToString(SubscriptionVerifyLookUpData.serializer(), t).toByteArray()
        val cipher = cryptoManager.cipherHolder.cipherProvider.createEncryptCipher()
        // The IV written next comes from this same cipher, after encryption.
        val encodedBytes = cipher.doFinal(encodedData)
        // Layout: one byte IV length, the IV, then the encrypted payload
        output.write(cipher.iv.size)
        output.write(cipher.iv)
        output.write(encodedBytes)

    }
}
