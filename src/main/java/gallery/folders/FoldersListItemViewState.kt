/*
 * Wraps one GalleryFolder as the state of a single folder-list row.
 */
package gallery.folders

import app.gallery2.GalleryFolder

data class FoldersListItemViewState(
    val folderItem: GalleryFolder
)
