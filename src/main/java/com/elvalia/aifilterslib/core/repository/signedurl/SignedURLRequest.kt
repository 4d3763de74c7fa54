/*
 * Holds a signed URL call's operation label and body, with a fixed response type and no headers.
 */
package com.elvalia.aifilterslib.core.repository.signedurl

import app.filters.signedurl.SignedUrlResponse
import okhttp3.RequestBody

internal class SignedURLRequest<T>(
    val operationType: String,
    val requestBody: RequestBody
) {
    @Suppress("UNCHECKED_CAST")
    val responseType: Class<T>
        get() {
            // Always SignedUrlResponse whatever T is, so callers must use SignedUrlResponse as T.
            return SignedUrlResponse::class.java as Class<T>
        }

    val headers: Map<String, String>?
        get() {
            return null
        }
}
