package com.elvalia.gallerylib.ui.nativepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import net.elvalia.analyticslib.eventbox.EventBox
import resources.R

/**
 * A DialogFragment that allows users to choose between either using Google Photos or the device's native app
 * for picking media.
 *
 * The dialog offers the following options:
 * - **Google Photos**: Selecting this option allows the user to pick media from Google Photos.
 * - **Native App**: Selecting this option allows the user to pick media through the device's native app.
 *
 * When an option is selected, an event is logged to the analytics system, and the selection is passed back through
 * the `setFragmentResult` method.
 */
internal class NativeAppPickerDialog : BottomSheetDialogFragment() {

    /**
     * Called when a gallery app (either Google Photos or the native app) is selected by the user.
     *
     * This method processes the selected app and performs the following actions:
     * - Logs an event to the analytics system (using `EventBox`) to track which app was selected.
     * - Sends the selected app back to the fragment result listener via `setFragmentResult`.
     * - Dismisses the dialog.
     *
     * @param selectionApp The selected gallery app, such as `GallerySelectionApp.GooglePhotosApp`
     *                     for Google Photos or `GallerySelectionApp.NativeApp` for the device's native app.
     */
    fun onAppSelected(selectionApp: GallerySelectionApp) {
        // Any other GallerySelectionApp value logs no event but is still returned as the result
        // and closes the dialog.
        if (selectionApp == GallerySelectionApp.GooglePhotosApp) {
            EventBox.sendEvent("gallerylib_native_app_picker", "type" to "google_photos")
        } else if (selectionApp == GallerySelectionApp.NativeApp) {
            EventBox.sendEvent("gallerylib_native_app_picker", "type" to "native")
        }
        // Listeners must register for this exact key string and read the selection under the
        // bundle key below.
        setFragmentResult(
            "PICKER_FRAGMENT_RESULT_OBSERVE_KEY",
            bundleOf("PICKER_FRAGMENT_RESULT_BUNDLE_KEY" to selectionApp)
        )
        // Dismissed after the result is set so the listener receives it even though the dialog is
        // closing.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the library bottom sheet theme; it must be set in onCreate, before the dialog is
        // built.
        setStyle(DIALOG_STYLE, R.style.GalleryLibBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_native_app_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewGroup>(R.id.layoutGooglePhotos).setOnClickListener {
            onAppSelected(GallerySelectionApp.GooglePhotosApp)
        }
        view
            .findViewById<ViewGroup>(R.id.layoutMyDevice)
            .setOnClickListener { onAppSelected(GallerySelectionApp.NativeApp) }
    }

    companion object {
        const val DIALOG_STYLE = STYLE_NORMAL
    }
}
