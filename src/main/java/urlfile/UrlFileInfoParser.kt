/*
 * Splits a URL's last path segment into a file name and an extension, plus an MD5 id of the whole
 * URL.
 */
package urlfile

import com.elvalia.filebox.core.FileExtension
import com.elvalia.filebox.core.ResolvedUrlData

class UrlFileInfoParser() {

    fun parseUrl(url: String): ResolvedUrlData {
        val fileName = try {
            val startIndex = url.lastIndexOf("/")
            val endingUrl = url.substring(startIndex + 1)
            val endIndex = endingUrl.lastIndexOf(".")
            endingUrl.substring(0, endIndex)
        } catch (exception: Exception) {
            url.md5()
        }

        val urlIdentifier = url.md5()

        val fileExtension = try {
            val startIndex = url.lastIndexOf("/")
            val endingUrl = url.substring(startIndex + 1)
            val endIndex = endingUrl.lastIndexOf(".")
            // The extension keeps its dot (".jpg"). With no dot, substring(-1) throws and the
            // extension becomes "unknown".
            FileExtension(endingUrl.substring(endIndex))
        } catch (exception: Exception) {
            FileExtension("unknown")
        }

        return ResolvedUrlData(fileName, urlIdentifier, fileExtension,url)
    }
}
