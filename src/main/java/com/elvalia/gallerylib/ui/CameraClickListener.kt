/*
 * Starts a camera capture from the gallery unless the selection limit is already reached, in which
 * case a toast shows the maximum count. A new image Uri is created on the fragment first. The
 * capture is then launched with it either right away or from a pendingPermissionCallback stored on
 * the fragment while permissionLauncher asks for permissions. Which permissions are asked for
 * depends on the Android version and on shouldRequestCameraPermission.
 */
package com.elvalia.gallerylib.ui

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvalia.gallerylib.ui.common.extensions.launchCameraCapture
import gallery.permission.storagePermissions
import resources.R

internal class CameraClickListener(
    private val fragment: GalleryFragment,
    private val layout: ConstraintLayout?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.galleryFragmentViewModel.isMaxSelectionLimitReached()) {
            val activity = fragment.requireActivity()
            val message = fragment.resources.getString(
                R.string.gallerylib_message_select_max,
                fragment.galleryFragmentViewModel.gallerySelectionType.selectionCount.toString()
            )
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        } else {
            layout!!
            // Up to Android 10 the storage permissions are needed to save the captured photo.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // On Android 10 and below the permission request always runs, so the capture is
                // always deferred; CAMERA is added to the storage permissions only when
                // shouldRequestCameraPermission says so.
                fragment.cameraPhotoUri = fragment.galleryFragmentViewModel.createCameraPhotoUri()
                fragment.pendingPermissionCallback = {
                    fragment.cameraPhotoUri?.let { uri ->
                        fragment.takePictureLauncher.launchCameraCapture(fragment.context, uri)
                    }
                }
                if (fragment.shouldRequestCamera) {
                    fragment.multiplePermissionLauncher.launch(arrayOf(*storagePermissions, "android.permission.CAMERA"))
                } else {
                    fragment.multiplePermissionLauncher.launch(arrayOf(*storagePermissions))
                }
            } else {
                fragment.cameraPhotoUri = fragment.galleryFragmentViewModel.createCameraPhotoUri()
                if (fragment.shouldRequestCamera) {
                    fragment.pendingPermissionCallback = {
                        fragment.cameraPhotoUri?.let { uri ->
                            fragment.takePictureLauncher.launchCameraCapture(fragment.context, uri)
                        }
                    }
                    fragment.multiplePermissionLauncher.launch(arrayOf("android.permission.CAMERA"))
                } else {
                    // No permission request is needed on this path, so the capture starts at once;
                    // a null Uri means nothing is launched.
                    val uri = fragment.cameraPhotoUri
                    if (uri != null) {
                        fragment.takePictureLauncher.launchCameraCapture(fragment.context, uri)
                    }
                }
            }
        }
    }
}
