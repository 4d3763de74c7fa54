package cosplay.ai.aieffects.share.viewpager

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a page of the share pager shows: the effect image, the original it was made from, and the
 * image's width and height (as the share data carries them, in text).
 */
@Parcelize
data class MelriVanSaveImageData(
    val imageUrl: String?,
    val originalImageUrl: String?,
    val width: String?,
    val height: String?,
) : Parcelable
