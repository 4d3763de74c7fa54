package com.elvalia.gallerylib.ui.common.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable data holder representing a media URI and its orientation.
 *
 * @property uri The URI pointing to the media file.
 * @property orientation The orientation of the media, or null if not available.
 */
@Parcelize
data class MediaUriData(
    val uri: Uri,
    val orientation: Int?
) : Parcelable
