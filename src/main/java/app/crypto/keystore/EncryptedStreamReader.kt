package app.crypto.keystore

import java.io.DataInputStream
import java.io.EOFException
import java.io.FileInputStream
import java.security.KeyStore

class EncryptedStreamReader {

    // Loaded on first use, so a keystore that can't be had fails the read or write that needs it
    // (the legacy-store migration reports that), not the construction.
    val cipherHolder: CipherHolder by lazy {
        // AndroidKeyStore must be loaded, here with no parameters, before entries can be read.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val cipherProvider = KeystoreCipherProvider(keyStore)
        CipherHolder(cipherProvider)
    }

    /**
     * Reads and decrypts AES-encrypted data from a [FileInputStream] where
     * the first byte represents the IV length and the rest is encrypted data.
     */
    fun decrypt(inputStream: FileInputStream): ByteArray {
        // Read IV
        val ivSize = inputStream.read()
        if (ivSize < 0) throw EOFException("Missing IV length")
        val iv = ByteArray(ivSize)
        DataInputStream(inputStream).readFully(iv)

        // Decrypt remaining bytes
        val ciphertext = inputStream.readBytes()
        // Everything after the IV is treated as one ciphertext, so the stream must end where the
        // ciphertext does.
        val decryptedBytes = cipherHolder.cipherProvider.createDecryptCipher(iv).doFinal(ciphertext)
        return decryptedBytes
    }
}
