/*
 * Handles the result of a camera-only permission request by asking the fragment for CAMERA again
 * instead of reading the result map. If CAMERA is granted, it starts photo capture into
 * cameraPhotoUri. If it is missing, it shows a snackbar with a link to the settings page.
 */
package com.elvalia.gallerylib.ui

import android.Manifest
import android.view.View
import com.elvalia.gallerylib.ui.common.extensions.launchCameraCapture
import com.elvalia.gallerylib.ui.common.extensions.showSnackbar
import gallery.permission.hasAllPermissions
import gallery.permission.hasMissingPermissions
import kotlin.jvm.internal.Lambda
import resources.R

internal class CameraDenialResultCallback(
    private val fragment: GalleryFragment,
    private val rootLayout: View,
) : Lambda<Unit>(1),
    (Map<String, Boolean>) -> Unit {
    /**
     * The two checks are separate ifs, not an if/else, and both query the fragment's current
     * permission state.
     */
    override fun invoke(it: Map<String, Boolean>) {
        with(fragment) {
            if (hasAllPermissions(Manifest.permission.CAMERA)) {
                // A null cameraPhotoUri skips the capture launch, even when the permission is
                // held.
                cameraPhotoUri?.run {
                    takePictureLauncher.launchCameraCapture(context, this)
                }
            }
        }
        with(fragment) {
            if (hasMissingPermissions(Manifest.permission.CAMERA)) {
                showSnackbar(
                    context,
                    rootLayout,
                    R.string.permission_neverask,
                    R.string.settings,
                    CameraSettingsPromptFromDenial(fragment)
                )
            }
        }
    }
}
