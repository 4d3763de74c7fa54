/*
 * Rebuilds each outgoing OkHttp request, passing the builder an x-api-version pair and, when
 * encryption succeeds, an x-api-secret pair, then sends it down the chain. The secret is text from
 * SecurityLib, AES-CBC encrypted under a key that also comes from SecurityLib. Failures go to the
 * key generator's error callback and yield null, so the request is still sent, just without the
 * secret.
 */
package app.security.headers

import android.content.Context
import android.util.Base64
import com.elvalia.securitylib.SecurityLib
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response

class AlreRixLoggingInterceptor constructor(
    private val appContext: Context,
    private val keyGenerator: KeyGenerator
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val updatedRequest = chain.request().newBuilder()
            .c("x-api-version", "2")

            .let { builder ->
                encryptPackageName(
                    appContext = appContext,
                    keyGenerator = keyGenerator
                )?.let { encodedPackageName ->
                    builder.c("x-api-secret", encodedPackageName)
                } ?: builder
            }
            .build()

        return chain.proceed(updatedRequest)
    }

    private fun encryptPackageName(
        appContext: Context,
        keyGenerator: KeyGenerator
    ): String? {
        return try {
            val plainText = SecurityLib.getPlainText(appContext)
            val keyString = SecurityLib.getKey(appContext)

            val iv = ByteArray(16)
            // A fresh random IV on each call makes the same plaintext encrypt to a different value
            // on every request.
            SecureRandom().nextBytes(iv)

            // AES needs the key string's bytes to be 16, 24 or 32 long; any other length makes
            // init throw, and the catch below turns that into null.
            val secretKeySpec = SecretKeySpec(keyString.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
            val cipherBytes = plainText.toByteArray()
            val encrypted = cipher.doFinal(cipherBytes)

            // The IV is prepended to the cipher text
            val combined = ByteArray(16 + encrypted.size)
            System.arraycopy(iv, 0, combined, 0, 16)
            // Example: 20 plaintext bytes pad to 32 encrypted bytes, giving 48 combined bytes and
            // 64 Base64 characters.
            System.arraycopy(encrypted, 0, combined, 16, encrypted.size)

            val result = Base64.encodeToString(combined, Base64.NO_WRAP)

            if (result.isNullOrEmpty()) {
                keyGenerator.errorCallback?.invoke(IllegalStateException("Empty encoded string is generated."))
            }

            result
        } catch (e: Exception) {
            keyGenerator.errorCallback?.invoke(e)
            e.printStackTrace()
            null
        }
    }
}
