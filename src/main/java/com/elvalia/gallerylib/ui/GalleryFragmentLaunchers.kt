/*
 * The camera, system picker and permission-denied helpers GalleryFragment's clicks call.
 */
package com.elvalia.gallerylib.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.extensions.showSnackbar
import gallery.intent.GalleryIntentFactory
import gallery.permission.hasAllPermissions
import settings.launchPermissionPage

/**
 * Builds the capture intent that writes the photo to uri. When shouldRequestCamera is set and the
 * camera permission is missing, it is asked for first; a grant launches, a denial calls onDenied.
 */
internal fun GalleryFragment.takePickerLauncher(
    shouldRequestCamera: Boolean,
    uri: Uri,
    onLaunch: (Intent) -> Unit,
    onDenied: () -> Unit
) {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        .putExtra(MediaStore.EXTRA_OUTPUT, uri)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    if (!shouldRequestCamera || hasAllPermissions(Manifest.permission.CAMERA)) {
        onLaunch(intent)
        return
    }
    pendingPermissionCallback = { permissions ->
        if (permissions[Manifest.permission.CAMERA] == true) onLaunch(intent) else onDenied()
    }
    multiplePermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
}

/**
 * Hands the system picker intent (Multiple selection allows several items) for the chosen gallery
 * app to onProcess; onActivityNotFound runs when no app can take it. The picker itself takes no
 * limit: the ViewModel keeps only as many items as maxItemCount leaves room for.
 */
internal fun GalleryFragment.launchSelectMedia(
    shouldRequestCamera: Boolean,
    maxItemCount: Int,
    onActivityNotFound: () -> Unit,
    onProcess: (Intent) -> Unit
) {
    val intent = GalleryIntentFactory.createIntent(
        GalleryMediaType.IMAGE,
        galleryFragmentViewModel.gallerySelectionType,
        galleryFragmentViewModel.selectedGalleryApp
    )
    try {
        onProcess(intent)
    } catch (e: ActivityNotFoundException) {
        onActivityNotFound()
    }
}

/**
 * Tells that a permission was refused, with an action that opens this app's settings page.
 */
internal fun showPermissionDeniedSnackBar(rootView: View, context: Context) {
    showSnackbar(context, rootView, R.string.permission_neverask, R.string.settings) {
        context.launchPermissionPage()
    }
}
