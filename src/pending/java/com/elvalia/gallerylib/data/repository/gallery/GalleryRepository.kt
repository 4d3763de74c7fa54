package com.elvalia.gallerylib.data.repository.gallery

import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import folder.FolderComparator
import folder.FolderDataSource
import folder.GalleryFolder
import gallery.GalleryMediaRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.gallery.DescendingScoreComparator
import app.gallery.MediaStoreQuery

class GalleryRepository(
    private val galleryMediaDataSource: MediaStoreQuery,
    private val galleryFolderDataSource: FolderDataSource
){
    suspend fun getFolders(
        galleryMediaType: GalleryMediaType,
        excludedFolders: List<String>
    ) : List<GalleryFolder> = withContext(Dispatchers.IO) {
        val folders = when (galleryMediaType) {
            GalleryMediaType.IMAGE -> galleryFolderDataSource.getImageFolders(excludedFolders)

            GalleryMediaType.VIDEO -> galleryFolderDataSource.getVideoFolders(excludedFolders)

            GalleryMediaType.ALL -> {
                // Keyed by folder id, so a repeated id keeps the last image folder with it.
                val folderList = hashMapOf<String, GalleryFolder>()
                val imageFolders = galleryFolderDataSource.getImageFolders(excludedFolders)
                val videoFolders = galleryFolderDataSource.getVideoFolders(excludedFolders)

                imageFolders.forEach {
                    folderList[it.id] = it
                }

                // A folder holding both images and videos shows its most recent item.
                videoFolders.forEach {
                    // A video folder whose id has no image folder is never added, so ALL lists
                    // only folders that hold images.
                    if (folderList.containsKey(it.id)) {
                        val existingFolder = folderList[it.id]
                        if (existingFolder != null && it.dateAdded > existingFolder.dateAdded) {
                            // The folder object from the image list is changed in place, not
                            // copied.
                            folderList[it.id]?.thumbnailPath = it.thumbnailPath
                            folderList[it.id]?.dateAdded = it.dateAdded
                        }
                    }
                }

                folderList.values.toList()
            }
        }

        // Folders with an empty id or path are dropped in every mode, after the merge.
        folders.filter { it.id.isNotEmpty() && it.path.isNotEmpty() }
            .sortedWith(FolderComparator())
    }

    suspend fun getMediaList(
        request: GalleryMediaRequest
    ) : GalleryMediaResult = withContext(Dispatchers.IO) {
        val limit = request.pageCount
        // Pages are zero-based: pageIndex 2 with pageCount 30 skips 60 items.
        val offset = request.pageIndex * request.pageCount
        val folderConfig = request.folderConfig

        val mediaData = when (request.galleryMediaType) {

            GalleryMediaType.IMAGE -> galleryMediaDataSource.loadImages(limit, offset,folderConfig)

            GalleryMediaType.VIDEO -> galleryMediaDataSource.loadVideos(limit, offset,folderConfig)

            GalleryMediaType.ALL -> {
                // Each source is paged with the same limit and offset, so a page can hold up to
                // twice pageCount items, and they are merged and sorted only within this page.
                val images = galleryMediaDataSource.loadImages(limit, offset,folderConfig)
                val videos = galleryMediaDataSource.loadVideos(limit, offset,folderConfig)
                images + videos
            }
        }.sortedWith(DescendingScoreComparator())

        GalleryMediaResult(request, mediaData)
    }
}
