/*
 * Receives the native app picker's fragment result, stores the chosen gallery app on the view
 * model, and launches an image-selection intent built for that app.
 */
package com.elvalia.gallerylib.ui

import android.os.Bundle
import android.widget.Toast
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import gallery.intent.GalleryIntentFactory
import kotlin.jvm.internal.Lambda
import app.logging.ErrorReporter
import resources.R

internal class NativeAppPickerResultListener(
    private val fragment: GalleryFragment,
) : Lambda<Unit>(2), (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // If the bundle has no parcelable under this key, the selection falls back to
        // GallerySelectionApp.NativeApp.
        val selection = bundle.getParcelable<GallerySelectionApp>(
            "PICKER_FRAGMENT_RESULT_BUNDLE_KEY"
        ) ?: GallerySelectionApp.NativeApp
        // The selection is stored before the launch, so it is kept even if the launch throws.
        fragment.galleryFragmentViewModel.selectedGalleryApp = selection
        val intent = fragment.selectMediaLauncher
        val context = fragment.context
        val mediaType = GalleryMediaType.IMAGE
        val selectionType = fragment.galleryFragmentViewModel.gallerySelectionType
        try {
            intent.launch(GalleryIntentFactory.createIntent(mediaType, selectionType, selection))
        } catch (ex: Exception) {
            ErrorReporter.reportError(ex)
            context?.let {
                Toast.makeText(it, R.string.save_image_lib_no_gallery, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
