/*
 * Sealed model of gallery media, either Image or Video, sharing id, URI, dateAdded and
 * orientation.
 */
package gallery

import android.net.Uri
import java.util.Date

/**
 * The base properties are open so each data subclass can redeclare them in its constructor, which
 * makes equals, hashCode and copy include them.
 */
sealed class GalleryMediaItem(
    open val id: Long,
    open val mediaUri: Uri,
    open val dateAdded: Date,
    open val orientation: Int,
) {

    data class Image(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        val fileName: String,
        override val orientation: Int,
    ) : GalleryMediaItem(id, mediaUri, dateAdded, orientation)

    data class Video(
        override val id: Long,
        override val mediaUri: Uri,
        override val dateAdded: Date,
        val fileName: String,
        override val orientation: Int,
        val duration: Long,
    ) : GalleryMediaItem(id, mediaUri, dateAdded, orientation)
}
