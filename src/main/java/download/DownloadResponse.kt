/*
 * Holds a download's body stream, length and etag; request isn't stored.
 */
package download

import java.io.InputStream

class DownloadResponse(
    request: UrlRequest,
    val inputStream: InputStream,
    val contentLength: Long,
    val etag: String
)
