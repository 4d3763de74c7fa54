package com.elvalia.gallerylib.ui

import android.net.Uri
import android.os.Parcelable
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import kotlinx.parcelize.Parcelize

/**
 * A sealed class representing different types of results returned from the [GalleryFragment].
 */
sealed class GalleryFragmentResult : Parcelable {

    /**
     * A sealed subclass of [GalleryFragmentResult] representing a media selection.
     */
    sealed class Selected : GalleryFragmentResult() {

        /**
         * A sealed subclass of [Selected] representing a single media selection.
         *
         * @property selectedUri The URI of the selected media item.
         * @property orientation The orientation of the selected media item (nullable).
         */
        sealed class SingleSelection(
            open val selectedUri: Uri,
            open val orientation: Int?
        ) : Selected() {

            /**
             * Data class representing a media item selected from the native gallery.
             *
             * @property selectedUri The URI of the selected media item.
             * @property orientation The orientation of the selected media item (nullable).
             * @property selectionApp The [GallerySelectionApp] used for the selection.
             */
            @Parcelize
            data class NativeGallery(
                override val selectedUri: Uri,
                override val orientation: Int?,
                val selectionApp: GallerySelectionApp
            ) : SingleSelection(selectedUri, orientation)

            /**
             * Data class representing a media item selected from the custom gallery.
             *
             * @property selectedUri The URI of the selected media item.
             * @property orientation The orientation of the selected media item (nullable).
             */
            @Parcelize
            data class CustomGallery(
                override val selectedUri: Uri,
                override val orientation: Int?
            ) : SingleSelection(selectedUri, orientation)

            /**
             * Data class representing a media item captured from the camera.
             *
             * @property selectedUri The URI of the captured media item.
             * @property orientation The orientation of the captured media item (nullable).
             */
            @Parcelize
            data class Camera(
                override val selectedUri: Uri,
                override val orientation: Int?
            ) : SingleSelection(selectedUri, orientation)
        }

        /**
         * Data class representing a multiple media selection.
         *
         * @property selectedItems The list of selected [MediaUriData] items.
         */
        @Parcelize
        data class MultipleSelection(val selectedItems: List<MediaUriData>) : Selected()
    }

    /**
     * Object representing a cancelled operation.
     */
    @Parcelize
    object Cancelled : GalleryFragmentResult()
}
