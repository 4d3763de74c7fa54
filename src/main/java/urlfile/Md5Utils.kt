/*
 * Returns the MD5 of a string's UTF-8 bytes as lowercase hex.
 */
package urlfile

import java.math.BigInteger
import java.security.MessageDigest

fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(toByteArray(Charsets.UTF_8))
    // Signum 1 keeps the value positive. toString(16) drops leading zero nibbles, so padStart
    // restores the full 32 characters.
    return BigInteger(1, digest)
        .toString(16)
        .padStart(32, '0')
}
