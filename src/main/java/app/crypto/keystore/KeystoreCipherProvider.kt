/*
 * Creates AES/CBC/PKCS7 ciphers bound to one keystore key named by keyName, and generates that key
 * when no usable entry exists yet. Encrypt ciphers choose their own IV. Decrypt ciphers need that
 * same IV passed back in.
 */
package app.crypto.keystore

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeystoreCipherProvider(val keyStore: KeyStore) : CipherProvider {

    val keyName = "SimpleDataKey"
    val keyStoreName = "AndroidKeyStore"

    val keySpec = KeyGenParameterSpec.Builder(
        keyName,
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).apply {
        setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        setUserAuthenticationRequired(false)
        // Because randomized encryption is required, encryption may not supply its own IV, so the
        // cipher picks a fresh one each time.
        setRandomizedEncryptionRequired(true)
    }.build()

    override fun createEncryptCipher(): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey())
        return cipher
    }

    override fun createDecryptCipher(iv: ByteArray): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        val ivSpec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), ivSpec)
        return cipher
    }

    fun getOrCreateKey(): SecretKey {
        // A missing entry, or one that is not a secret-key entry, leads to a new key being
        // generated under keyName.
        return (keyStore.getEntry(keyName, null) as? KeyStore.SecretKeyEntry)?.secretKey
            ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStoreName).apply {
                init(keySpec)
            }.generateKey()
    }
}
