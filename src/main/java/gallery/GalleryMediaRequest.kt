/*
 * Describes one gallery fetch: media type, pageIndex, pageCount and folder scope.
 */
package gallery

import com.elvalia.gallerylib.data.common.model.GalleryMediaType

data class GalleryMediaRequest(
    val galleryMediaType: GalleryMediaType, val pageIndex: Int, val pageCount: Int,
    val folderConfig: FolderConfig
)
