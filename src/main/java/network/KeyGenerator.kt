package network

/**
 * Handed to SecureHeaderInterceptor with each Retrofit; the key itself comes from SecurityLib.
 */
class KeyGenerator
