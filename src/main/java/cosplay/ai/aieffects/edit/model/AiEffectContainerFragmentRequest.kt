package cosplay.ai.aieffects.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Opens the AI effects flow: the result comes back under requestKey, and selectedFilterId (empty
 * when none) is the effect applied first once a photo is picked.
 */
@Parcelize
data class AiEffectContainerFragmentRequest(
    val requestKey: String,
    val selectedFilterId: String?,
) : Parcelable
