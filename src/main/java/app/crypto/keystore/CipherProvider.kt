package app.crypto.keystore

import javax.crypto.Cipher

/**
 * Makes ciphers for the encrypted local files: a fresh encrypting one, or a decrypting one for an
 * IV that an encrypting one produced.
 */
interface CipherProvider {
    fun createEncryptCipher(): Cipher
    fun createDecryptCipher(iv: ByteArray): Cipher
}
