/*
 * Holds the backend base URL, and the no-argument constructor supplies a fixed default.
 */
package network

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

data class AppConfigHolder(val baseUrl: HttpUrl) {
    constructor() : this(
        "https://backend.example/".toHttpUrl()
    )
}
