/*
 * Connects the fragment ViewModel's selected-media flow to the selected media list view by
 * collecting it with a SelectedMediaListCollector. observe suspends for as long as the flow is
 * collected, so it must be launched in a coroutine whose scope ends with the view.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView
import kotlinx.coroutines.flow.collectLatest

/**
 * A class responsible for observing the selected media list state and updating the provided
 * SelectedMediaListView with the media items.
 *
 * @param fragment The GalleryFragment instance used to access the ViewModel.
 * @param selectedMediaListView The SelectedMediaListView where the media items will be set.
 */
internal class SelectedMediaListStateObserver(
    private val fragment: GalleryFragment,
    private val selectedMediaListView: SelectedMediaListView
) {

    /**
     * Observes the selected media list state flow in the ViewModel and updates the
     * SelectedMediaListView with the media items.
     */
    suspend fun observe() {
        // collectLatest cancels a collector call that is still running when a newer state arrives,
        // so only the most recent state is applied.
        fragment.galleryFragmentViewModel.selectedMediaListFlow.collectLatest(
            SelectedMediaListCollector(
                selectedMediaListView
            )
        )
    }
}
