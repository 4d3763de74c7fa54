/*
 * Wraps one URL string; DownloadResponse takes it as its request argument.
 */
package download

class UrlRequest(val url: String)
