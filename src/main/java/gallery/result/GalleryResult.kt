/*
 * Models a gallery outcome as nothing chosen, cancelled, or a selection carrying the library's
 * result.
 */
package gallery.result

import com.elvalia.gallerylib.ui.GalleryFragmentResult

sealed class GalleryResult {
    object Empty : GalleryResult()
    object Cancelled : GalleryResult()
    data class Success(
        val result: GalleryFragmentResult.Selected
    ) : GalleryResult()
}
