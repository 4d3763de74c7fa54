/*
 * Forwards selected-media state to the view. Each instance is a suspend function value that a
 * flow's collect call can take directly. Every emitted SelectedMediaListViewState is passed
 * unchanged to the wrapped SelectedMediaListView.
 */
package com.elvalia.gallerylib.ui

import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState

/**
 * A suspending action that sets the collected media items in the SelectedMediaListView.
 *
 * @param selectedMediaListView The SelectedMediaListView where the media items will be set.
 */
internal class SelectedMediaListCollector
    (private val selectedMediaListView: SelectedMediaListView) :
    suspend (SelectedMediaListViewState) -> Unit {

    /**
     * Sets the media items in the SelectedMediaListView.
     *
     * @param value The selected media list state to be set.
     */
    override suspend fun invoke(value: SelectedMediaListViewState) {
        selectedMediaListView.setMediaItems(value)
    }
}
