/*
 * Loads gallery folders and paged media items on the IO dispatcher, picking image queries, video
 * queries or both from the requested media type. For the combined type, folders are merged by
 * folder id, and media pages are concatenated from two separately paged queries. Each media page
 * is sorted and returned with the request that produced it.
 */
package com.elvalia.gallerylib.data.repository.gallery

import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import app.gallery2.FolderComparator
import app.gallery2.FolderDataSource
import app.gallery2.GalleryFolder
import gallery.GalleryMediaItem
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
            GalleryMediaType.IMAGE -> galleryFolderDataSource.loadImageFolders(excludedFolders)

            GalleryMediaType.VIDEO -> galleryFolderDataSource.loadVideoFolders(excludedFolders)

            GalleryMediaType.ALL -> {
                // Keyed by folderId, so putting an existing id replaces its entry instead of
                // adding a duplicate.
                val folderList = hashMapOf<String, GalleryFolder>()
                val imageFolders = galleryFolderDataSource.loadImageFolders(excludedFolders)
                val videoFolders = galleryFolderDataSource.loadVideoFolders(excludedFolders)

                imageFolders.forEach {
                    folderList[it.folderId] = it
                }

                // A folder holding both images and videos shows its most recent item.
                videoFolders.forEach {
                    // A video folder whose id has no image folder is added as it is, so ALL lists
                    // folders that hold images, videos or both.
                    if (folderList.containsKey(it.folderId)) {
                        val existingFolder = folderList[it.folderId]
                        if (existingFolder != null && it.lastModified > existingFolder.lastModified) {
                            // Updates the image folder object in place, so its other fields are
                            // kept while the preview and date come from the newer video.
                            folderList[it.folderId]?.previewFileUri = it.previewFileUri
                            folderList[it.folderId]?.lastModified = it.lastModified
                        }
                    } else {
                        folderList[it.folderId] = it
                    }
                }

                folderList.values.toList()
            }
        }

        // Folders with an empty id or an empty preview URI are dropped before sorting with
        // FolderComparator.
        folders.filter { it.folderId.isNotEmpty() && it.previewFileUri.isNotEmpty() }
            .sortedWith(FolderComparator())
    }

    suspend fun getMediaList(
        request: GalleryMediaRequest
    ) : GalleryMediaResult = withContext(Dispatchers.IO) {
        val limit = request.pageCount
        // Pages count from zero: pageIndex 2 with pageCount 30 gives offset 60 and limit 30.
        val offset = request.pageIndex * request.pageCount
        val folderConfig = request.folderConfig

        // The combined list is reordered by DescendingScoreComparator, so the final order comes
        // from that comparator and not from query order.
        val mediaData = when (request.galleryMediaType) {

            GalleryMediaType.IMAGE -> galleryMediaDataSource.loadImages(limit, offset,folderConfig)

            GalleryMediaType.VIDEO -> galleryMediaDataSource.loadVideos(limit, offset,folderConfig)

            GalleryMediaType.ALL -> {
                val images = galleryMediaDataSource.loadImages(limit, offset,folderConfig)
                // Each type is paged on its own with the same limit and offset, so one ALL page
                // can hold up to twice pageCount items, for example 30 images plus 30 videos.
                val videos = galleryMediaDataSource.loadVideos(limit, offset,folderConfig)
                images + videos
            }
        }.sortedWith(DescendingScoreComparator<GalleryMediaItem>())

        GalleryMediaResult(request, mediaData)
    }
}
