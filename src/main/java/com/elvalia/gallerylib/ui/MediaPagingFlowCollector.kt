/*
 * Collects the view model's media paging stream into the list adapter. collectLatest cancels an
 * unfinished submitData when a newer PagingData arrives.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.gallery.MediaListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MediaPagingFlowCollector(
    private val fragment: GalleryFragment,
    private val mediaListView: MediaListView,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.galleryFragmentViewModel.mediaListViewState.collectLatest(MediaPagingCollector(mediaListView)::invoke)
    }
}
