/*
 * Handles the result of a storage permission request. If storage permissions are still missing and
 * the storage state is DENIED, it enables the permission state producer, emits PERMANENTLY_DENIED
 * and shows a snackbar that links to settings. In every other case it passes the current storage
 * state to the view model.
 */
package com.elvalia.gallerylib.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.showSnackbar
import gallery.permission.storagePermissions
import gallery.permission.hasMissingPermissions
import kotlin.jvm.internal.Lambda
import resources.R

internal class StoragePermissionResultCallback(
    private val fragment: GalleryFragment,
    private val rootLayout: ConstraintLayout,
) : Lambda<Unit>(1),
    (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) {
        // A storage permission that can no longer be asked for is treated as permanent denial,
        // unless the user granted access to some photos.
        if (fragment.hasMissingPermissions(*storagePermissions) &&
            fragment.requireContext().getStoragePermissionState() == StoragePermissionState.DENIED
        ) {
            val permissionStateHolder = fragment.galleryFragmentViewModel.galleryPermissionStateProducer
            // enabled is set before the event is emitted, and tryEmit is the non-suspending emit
            // that this non-suspend invoke can call.
            permissionStateHolder.enabled = true
            permissionStateHolder.events.tryEmit(GalleryPermissionState.PERMANENTLY_DENIED)
            showSnackbar(
                fragment.context,
                rootLayout,
                R.string.permission_neverask,
                R.string.settings,
                SettingsPromptFromPermanentDenial(fragment)
            )
        } else {
            // If the fragment has no context, the view model is not updated.
            fragment.context?.run {
                fragment.galleryFragmentViewModel.onStoragePermissionChanged(getStoragePermissionState())
            }
        }
    }
}
