package com.elvalia.gallerylib.ui

import androidx.constraintlayout.widget.ConstraintLayout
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
        // Any missing storage permission after the request is treated as permanent denial.
        if (fragment.hasMissingPermissions(*storagePermissions)) {
            val permissionStateHolder = fragment.galleryFragmentViewModel.galleryPermissionStateProducer
            // The flag is set before the state is posted, so observers reading it see the new
            // value.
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
            // With no context the recomputed state is never posted.
            fragment.context?.run {
                fragment.galleryFragmentViewModel.onStoragePermissionChanged(getStoragePermissionState())
            }
        }
    }
}
