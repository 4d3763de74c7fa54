package com.elvalia.gallerylib.ui.common.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes the app used to pick gallery media.
 */
sealed class GallerySelectionApp : Parcelable {

    /**
     * Represents the built-in gallery experience.
     */
    @Parcelize
    object NativeApp : GallerySelectionApp()

    /**
     * Represents the Google Photos picker experience.
     */
    @Parcelize
    object GooglePhotosApp : GallerySelectionApp()
}
