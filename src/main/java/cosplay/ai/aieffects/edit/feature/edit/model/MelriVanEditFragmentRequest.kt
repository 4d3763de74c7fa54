/*
 * Groups a request key, an image path and a nullable filter id into one Parcelable value.
 */
package cosplay.ai.aieffects.edit.feature.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MelriVanEditFragmentRequest(
    val requestKey: String,
    val selectedImagePath: String,
    val selectedFilterId: String?,
) : Parcelable
