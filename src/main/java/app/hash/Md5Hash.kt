package app.hash

import java.math.BigInteger
import java.security.MessageDigest

// Hex MD5 digest of the UTF-8 bytes, padded to 32 characters
fun String.md5(): String {
    // Padding restores leading zero digits that BigInteger drops, e.g. a digest starting 0x0a.
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(toByteArray())).toString(16).padStart(32, '0')
}
