/*
 * Drives the loading layout and result delivery from storage results. An Empty result shows the
 * loading layout. A Success hides it and hands its payload to the fragment.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import android.view.ViewGroup
import gallery.result.GalleryResult

/**
 * A class responsible for handling a GalleryResult and updating the UI accordingly.
 *
 * @param layoutLoading The ViewGroup representing the loading layout.
 * @param fragment The GalleryFragment instance used for handling the result.
 */
internal class StorageResultHandler(
    private val layoutLoading: ViewGroup,
    private val fragment: GalleryFragment
) : (GalleryResult) -> Unit {

    override fun invoke(result: GalleryResult) {
        if (result == GalleryResult.Empty) {
            layoutLoading.visibility = View.VISIBLE
        } else {
            if (result is GalleryResult.Success) {
                layoutLoading.visibility = View.GONE

                // The LiveData is reset to Cancelled before publishing. An observer that
                // reattaches later then receives Cancelled, which changes nothing here, instead of
                // the same Success again.
                fragment.galleryFragmentViewModel._storageResultLiveData.value = GalleryResult.Cancelled
                fragment.publishResult(result.result)
            } else if (result == GalleryResult.Cancelled) {
            }
        }
    }
}
