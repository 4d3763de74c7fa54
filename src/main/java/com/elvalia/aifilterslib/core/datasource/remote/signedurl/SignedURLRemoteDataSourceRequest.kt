/*
 * Inputs for one signed URL call: the body, the target type for data, and optional headers.
 */
package com.elvalia.aifilterslib.core.datasource.remote.signedurl

import okhttp3.RequestBody

data class SignedURLRemoteDataSourceRequest<T>(
    val requestBody: RequestBody,
    val responseType: Class<T>,
    val headers: Map<String, String>?,
)
