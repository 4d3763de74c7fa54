/*
 * Loads gallery media in fixed-size pages for the Paging library. Each load asks the controller
 * for one page index, optionally filtered by folder name, and paging only moves forward from index
 * 0.
 */
package com.elvalia.gallerylib.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.controller.MediaPageRequest
import gallery.GalleryMediaItemData

class GalleryPagingSource(
    private val controller: GalleryController,
    private val query: String?,
    private val pageSize: Int
) : PagingSource<Int, GalleryMediaItemData>() {

    /**
     * Picks the page to reload around the anchor. Because load never sets prevKey, the key
     * normally comes from nextKey - 1: a page with nextKey 4 gives 3. A null result restarts at
     * page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, GalleryMediaItemData>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition)

        val prevKey = anchorPage?.prevKey
        if (prevKey != null) return prevKey + 1

        val nextKey = anchorPage
            ?.nextKey
        if (nextKey != null) return nextKey - 1
        return null

    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryMediaItemData> {
        return try {
            val page = params.key ?: 0
            val items =
                controller.getMediaItems(
                    MediaPageRequest(
                        pageIndex = page,
                        loadCount = pageSize,
                        folderName = query
                    )
                )
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
