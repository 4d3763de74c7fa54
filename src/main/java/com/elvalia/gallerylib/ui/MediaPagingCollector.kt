/*
 * Passes each PagingData emission to the media list adapter through the suspending submitData.
 */
package com.elvalia.gallerylib.ui

import androidx.paging.PagingData
import com.elvalia.gallerylib.ui.view.gallery.MediaListView
import gallery.media.MediaListItemViewState

internal class MediaPagingCollector(private val mediaListView: MediaListView) {
    suspend operator fun invoke(pagingData: PagingData<MediaListItemViewState>) {
        mediaListView.mediaListAdapter.submitData(pagingData)
    }
}
