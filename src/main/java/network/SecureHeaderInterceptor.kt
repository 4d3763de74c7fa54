/*
 * Adds an x-api-secret header to each request, holding the SecurityLib payload encrypted with
 * AES-CBC under the SecurityLib key and a fresh IV, then Base64-encoded. Any failure is reported,
 * and the request then proceeds without the header.
 */
package network

import android.content.Context
import android.util.Base64
import com.elvalia.securitylib.SecurityLib
import java.io.IOException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import app.logging.ErrorReporter

class SecureHeaderInterceptor(
    private val appContext: Context,
    private val keyGenerator: KeyGenerator
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        val encodedBase64 = try {
            val textToEncrypt = SecurityLib.getPayload(appContext)
            val keyInput = SecurityLib.getEncryptionKey(appContext)
            // A new 16-byte IV, matching the AES block size, is made for each request, so equal
            // payloads give different headers.
            val iv = ByteArray(16)
            SecureRandom().apply { nextBytes(iv) }

            // The key string's bytes are the raw AES key, so they must be 16, 24 or 32 bytes long
            // or init throws.
            val secretKeySpec = SecretKeySpec(keyInput.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)

            val encryptedBytes = cipher.doFinal(textToEncrypt.toByteArray())
            // The layout is IV then cipher text. For example, a 20-byte payload pads to 32 bytes,
            // giving 48 bytes and 64 Base64 characters.
            val combined = ByteArray(iv.size + encryptedBytes.size)

            // The random IV is prepended to the cipher text.
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedBytes, 0, combined, iv.size, encryptedBytes.size)

            val encodedBase64String = Base64.encodeToString(combined, Base64.NO_WRAP)

            if (encodedBase64String.isNullOrEmpty()) {
                ErrorReporter.reportError(IllegalStateException("Empty encoded string is generated."))
            }

            encodedBase64String
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            e.printStackTrace()
            null
        }

        encodedBase64?.let {
            requestBuilder.header("x-api-secret", it)
        }
        return chain.proceed(requestBuilder.build())
    }
}
