/*
 * Handles the result of a permission request made before taking a photo. shouldRequestCamera picks
 * the permission set to check: storage permissions plus CAMERA, or storage permissions alone. In
 * each branch the set is checked again on the fragment. When all are granted and cameraPhotoUri is
 * non-null, the capture launcher starts. When any are missing, a snackbar offers the settings
 * page. The branches differ only in that set and in which settings-prompt class backs the snackbar
 * action.
 */
package com.elvalia.gallerylib.ui

import android.Manifest
import android.view.View
import com.elvalia.gallerylib.ui.common.extensions.launchCameraCapture
import com.elvalia.gallerylib.ui.common.extensions.showSnackbar
import gallery.permission.storagePermissions
import gallery.permission.hasAllPermissions
import gallery.permission.hasMissingPermissions
import kotlin.jvm.internal.Lambda
import resources.R

internal class CameraPermissionResultCallback(
    private val fragment: GalleryFragment,
    private val rootLayout: View,
) : Lambda<Unit>(1),
    (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) {
        // For example, with shouldRequestCamera true, storage granted and CAMERA denied, no
        // capture starts and the snackbar appears.
        if (fragment.shouldRequestCamera) {
            with(fragment) {
                if (hasAllPermissions(
                        *storagePermissions,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // Without a photo URI nothing is launched, even when every permission is held.
                    cameraPhotoUri?.run {
                        takePictureLauncher.launchCameraCapture(context, this)
                    }
                }
            }
            with(fragment) {
                if (hasMissingPermissions(
                        *storagePermissions, Manifest.permission.CAMERA
                    )
                ) {
                    showSnackbar(
                        context,
                        rootLayout,
                        R.string.permission_neverask,
                        R.string.settings,
                        CameraSettingsPromptFromRequest(fragment)
                    )
                }
            }
        } else {
            with(fragment) {
                if (hasAllPermissions(
                        *storagePermissions
                    )
                ) {
                    cameraPhotoUri?.run {
                        takePictureLauncher.launchCameraCapture(context, this)
                    }
                }
            }
            with(fragment) {
                if (hasMissingPermissions(
                        *storagePermissions
                    )
                ) {
                    showSnackbar(
                        context,
                        rootLayout,
                        R.string.permission_neverask,
                        R.string.settings,
                        CameraSettingsPromptFromPermissions(fragment)
                    )
                }
            }
        }
    }
}
