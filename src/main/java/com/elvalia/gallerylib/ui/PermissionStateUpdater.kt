/*
 * Maps a GalleryPermissionState onto the gallery screen. The partial-access message is shown only
 * for PARTIAL_GRANTED. The folder-name bar is shown whenever isGrantedOrPartial is true. The
 * PermissionRequiredView always receives the state so it can render its own part.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import android.view.ViewGroup
import com.elvalia.gallerylib.ui.view.permission.PermissionRequiredView

/**
 * A class responsible for updating the UI based on the GalleryPermissionState.
 * It controls the visibility of specific layouts and updates the PermissionRequiredView based on
 * the permission state provided.
 *
 * @param layoutPartialAccessMessage The ViewGroup representing the partial access message layout.
 * @param layoutFolderName The ViewGroup representing the folder name layout.
 * @param permissionRequiredView The PermissionRequiredView used for displaying permission-related UI.
 */
internal class PermissionStateUpdater(
    private val layoutPartialAccessMessage: ViewGroup,
    private val layoutFolderName: ViewGroup,
    private val permissionRequiredView: PermissionRequiredView
) : (GalleryPermissionState) -> Unit {

    override fun invoke(permissionState: GalleryPermissionState) {
        // This is an exact equality check, so every state other than PARTIAL_GRANTED hides the
        // message.
        layoutPartialAccessMessage.visibility = if (permissionState == GalleryPermissionState.PARTIAL_GRANTED) View.VISIBLE
        else View.GONE

        // GONE removes the bar from layout rather than just hiding it. For example,
        // PARTIAL_GRANTED shows both the message and the bar when isGrantedOrPartial holds for it.
        layoutFolderName.visibility = if (permissionState.isGrantedOrPartial()) View.VISIBLE
        else View.GONE

        // Called for every state after both layouts are set, so the view always receives the
        // latest state.
        permissionRequiredView.setPermissionState(permissionState)
    }
}
