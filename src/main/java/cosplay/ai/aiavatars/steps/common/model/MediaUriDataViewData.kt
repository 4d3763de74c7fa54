/*
 * Pairs an integer id with optional media data so both can be parceled together.
 */
package cosplay.ai.aiavatars.steps.common.model

import android.os.Parcelable
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaUriDataViewData(
    val id: Int,
    val mediaUriData: MediaUriData? = null
) : Parcelable
