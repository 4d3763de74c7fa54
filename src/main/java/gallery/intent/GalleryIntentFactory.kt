/*
 * Builds an ACTION_GET_CONTENT intent for picking images, videos or both. The media type sets the
 * broad type and the exact MIME list, and the selection type decides whether several items may be
 * picked. The selection app may then pin the intent to one package.
 */
package gallery.intent

import android.content.Intent
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType

object GalleryIntentFactory {

    fun createIntent(
        mediaType: GalleryMediaType,
        selectionType: GallerySelectionType,
        selectionApp: GallerySelectionApp
    ): Intent {
        val galleryIntent = Intent()

        // All branches set the same action and multiple-selection extra. Only the type and the
        // MIME list differ.
        when (mediaType) {
            GalleryMediaType.IMAGE -> {
                val mimeTypes = arrayOf("image/jpeg", "image/png", "image/webp")

                galleryIntent.apply {
                    type = "image/*"
                    action = Intent.ACTION_GET_CONTENT
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

                    // True only for the Multiple selection type. Any other selection type yields
                    // false.
                    putExtra(
                        Intent.EXTRA_ALLOW_MULTIPLE,
                        selectionType is GallerySelectionType.Multiple
                    )
                }
            }

            GalleryMediaType.VIDEO -> {
                val mimeTypes = arrayOf("video/mp4")

                galleryIntent.apply {
                    type = "video/*"
                    action = Intent.ACTION_GET_CONTENT
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

                    putExtra(
                        Intent.EXTRA_ALLOW_MULTIPLE,
                        selectionType is GallerySelectionType.Multiple
                    )
                }
            }

            // For ALL, only the combined list of image and video formats narrows the wildcard
            // type.
            GalleryMediaType.ALL -> {
                val mimeTypes = arrayOf("image/jpeg", "image/png", "image/webp", "video/mp4")

                galleryIntent.apply {
                    // The wildcard type admits both media kinds; the MIME list below names the exact
                    // formats accepted.
                    type = "*/*"
                    action = Intent.ACTION_GET_CONTENT
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

                    putExtra(
                        Intent.EXTRA_ALLOW_MULTIPLE,
                        selectionType is GallerySelectionType.Multiple
                    )
                }
            }
        }

        // Selecting a package restricts which app can handle the intent. If no app in that package
        // can handle it, starting the intent fails.
        when (selectionApp) {
            GallerySelectionApp.GooglePhotosApp -> {
                galleryIntent.apply {
                    setPackage("com.google.android.apps.photos")
                }
            }

            // The package is left unset, so any app that can handle the intent may be used.
            GallerySelectionApp.NativeApp -> {

            }
        }

        return galleryIntent
    }
}
