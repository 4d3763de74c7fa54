/*
 * A parcelable crop request in which only filePath and testIncreaseHeightFactor lack defaults, so
 * callers must supply both.
 */
package cosplay.ai.facecrop.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FaceCropRequest(
    val filePath: String,
    val maxBitmapSize: Int = 1024,
    val increaseHeightFactor: Float = 0.4f,
    val testIncreaseHeightFactor: Float,
    val minFaceWidth: Float = 10f
) : Parcelable
