/*
 * Handles a gallery result by removing the gallery fragment, then forwarding only Selected
 * results.
 */
package com.elvalia.gallerylib.ui.common.extensions

import androidx.fragment.app.FragmentManager
import com.elvalia.gallerylib.ui.GalleryFragmentResult

internal class RestoreGalleryInstanceStateCallback(
    private val manager: FragmentManager,
    private val galleryResult: (GalleryFragmentResult.Selected) -> Unit
) : (GalleryFragmentResult) -> Unit {

    override fun invoke(result: GalleryFragmentResult) {
        manager.removeGalleryFragment()

        // Other results are dropped here, after the fragment has already been removed.
        if (result is GalleryFragmentResult.Selected) {
            galleryResult.invoke(result)
        }
    }
}
