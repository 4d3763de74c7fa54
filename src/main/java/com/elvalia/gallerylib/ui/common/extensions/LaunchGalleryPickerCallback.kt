package com.elvalia.gallerylib.ui.common.extensions

import androidx.fragment.app.FragmentManager
import com.elvalia.gallerylib.ui.GalleryFragmentResult

/**
 * Callback that removes the gallery picker fragment and forwards a selected result.
 *
 * @property manager fragment manager
 * @property galleryResult result of gallery picker
 */
internal class LaunchGalleryPickerCallback(
    private val manager: FragmentManager,
    private val galleryResult: (GalleryFragmentResult.Selected) -> Unit
) : (GalleryFragmentResult) -> Unit {

    /**
     * Called when a result comes from the gallery picker.
     */
    override fun invoke(result: GalleryFragmentResult) {
        // The fragment is removed on every result, cancelled ones included, before the selected
        // result is forwarded.
        manager.removeGalleryFragment()

        // Any result other than Selected is dropped after the fragment is removed, so
        // galleryResult never sees a cancellation.
        if (result is GalleryFragmentResult.Selected) {
            galleryResult.invoke(result)
        }
    }
}
