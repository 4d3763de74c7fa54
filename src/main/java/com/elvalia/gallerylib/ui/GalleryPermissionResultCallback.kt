/*
 * Handles the result of a storage permission request from the gallery entry point. It checks each
 * storage permission directly with checkSelfPermission and shows the native app picker dialog when
 * all are granted. A separate hasMissingPermissions check shows a snackbar that links to settings.
 */
package com.elvalia.gallerylib.ui

import android.content.pm.PackageManager
import android.view.View
import com.elvalia.gallerylib.ui.common.extensions.showSnackbar
import com.elvalia.gallerylib.ui.nativepicker.NativeAppPickerDialog
import gallery.permission.storagePermissions
import gallery.permission.hasMissingPermissions
import kotlin.jvm.internal.Lambda
import resources.R

internal class GalleryPermissionResultCallback(
    private val fragment: GalleryFragment,
    private val rootLayout: View,
) : Lambda<Unit>(1),
    (Map<String, Boolean>) -> Unit {
    override fun invoke(it: Map<String, Boolean>) {
        // requireContext throws if the fragment is detached when the result arrives.
        val context = fragment.requireContext()
        val storagePermissions = gallery.permission.storagePermissions
        // all returns true on an empty array, so an empty permission list still shows the picker.
        if (storagePermissions.all {
                context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }) {
            NativeAppPickerDialog().show(
                fragment.parentFragmentManager,
                "FRAGMENT_TAG_NATIVE_APP_PICKER"
            )
        }
        with(fragment) {
            if (hasMissingPermissions(*storagePermissions)) {
                showSnackbar(
                    context,
                    rootLayout,
                    R.string.permission_neverask,
                    R.string.settings,
                    GallerySettingsPromptFromGallery(fragment)
                )
            }
        }
    }
}
