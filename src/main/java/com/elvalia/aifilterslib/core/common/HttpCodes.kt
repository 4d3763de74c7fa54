/*
 * Names HTTP status codes; EXCESSIVE_USE holds 429, Too Many Requests.
 */
package com.elvalia.aifilterslib.core.common

enum class HttpCodes(val code: Int) {
    EXCESSIVE_USE(429)
}
