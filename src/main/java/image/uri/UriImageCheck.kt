/*
 * Decides whether a URI points to an image by inspecting its path.
 */
package image.uri

import android.net.Uri
import com.elvalia.gallerylib.data.common.extensions.FileExtension

fun Uri.isImageUri(): Boolean {
    val uriPath = this.path ?: return false
    val uriPathLowerCase = uriPath.lowercase()
    // Suffix checks ignore case, but the "image" substring match is case-sensitive.
    if (uriPathLowerCase.endsWith(FileExtension.JPG.extensionName) ||
        uriPathLowerCase.endsWith(FileExtension.JPEG.extensionName) ||
        uriPathLowerCase.endsWith(FileExtension.PNG.extensionName) ||
        uriPath.contains("image")
    ) return true

    return false
}
