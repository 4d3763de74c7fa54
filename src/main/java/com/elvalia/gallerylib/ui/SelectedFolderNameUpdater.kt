/*
 * Shows the name of the chosen folder by copying each FoldersListItemViewState's folder item name into
 * the TextView. No state is kept between calls.
 */
package com.elvalia.gallerylib.ui

import android.widget.TextView
import gallery.folders.FoldersListItemViewState

/**
 * A class responsible for updating the selected folder name in a TextView based on the state of a
 * FoldersListItemViewState.
 *
 * @param selectedFolderName The TextView where the selected folder name will be displayed.
 */
internal class SelectedFolderNameUpdater(
    private val selectedFolderName: TextView
) : (FoldersListItemViewState) -> Unit {

    /**
     * Updates the selected folder name in the TextView based on the provided FoldersListItemViewState.
     *
     * @param state The current FoldersListItemViewState with the selected folder name.
     */
    override fun invoke(state: FoldersListItemViewState) {
        // Overwrites any earlier text, so the last state delivered is always the one shown.
        selectedFolderName.text = state.folderItem.folderName
    }
}
