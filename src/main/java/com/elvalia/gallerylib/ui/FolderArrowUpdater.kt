/*
 * Keeps the folder list and its arrow icon in step. Each FoldersListViewState is first given to
 * the FoldersListView. The arrow drawable is then chosen from the same state's isShowing flag, so
 * the list and the icon never reflect different states.
 */
package com.elvalia.gallerylib.ui

import android.widget.ImageView
import com.elvalia.gallerylib.ui.view.folder.FoldersListView
import gallery.folders.FoldersListViewState
import resources.DrawableIds

/**
 * A class responsible for updating the folder items in the FoldersListView and the arrow image
 * based on the state changes in FoldersListViewState.
 *
 * @param foldersListView The FoldersListView where the folder items will be set.
 * @param imageViewFolderArrow The ImageView representing the folder arrow that will be updated based
 * on the state of the folders list.
 */
internal class FolderArrowUpdater(
    private val foldersListView: FoldersListView,
    private val imageViewFolderArrow: ImageView
) : (FoldersListViewState) -> Unit {

    /**
     * Updates the folder items in the FoldersListView and the arrow image based on the provided
     * FoldersListViewState.
     *
     * @param state The current FoldersListViewState with the folder items and the state of the folders
     * list.
     */
    override fun invoke(state: FoldersListViewState) {
        // The whole state goes to the list view, so the list view applies isShowing itself rather
        // than having it applied here.
        foldersListView.setFolderItems(state)
        // For example, isShowing true selects the collapse drawable and false selects the expand
        // drawable.
        val icon = if (state.isShowing) {
            DrawableIds.ic_gallerylib_collapse
        } else {
            DrawableIds.ic_gallerylib_expand
        }
        // The icon is set on every call, even when isShowing has not changed since the last state.
        imageViewFolderArrow.setImageResource(icon)
    }
}
