/*
 * Holds a keystore cipher provider, exposing it only through the CipherProvider interface.
 */
package app.crypto.keystore

class CipherHolder(cipherProvider: KeystoreCipherProvider) {
    val cipherProvider: CipherProvider = cipherProvider
}
