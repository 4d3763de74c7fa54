package cosplay.ai.aieffects.edit.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the AI effects flow hands back to the screen that opened it, and why it asked for the
 * paywall.
 */
sealed class AiEffectsContainerFragmentResult : Parcelable {
    @Parcelize
    data object Close : AiEffectsContainerFragmentResult()

    @Parcelize
    data object HomeClicked : AiEffectsContainerFragmentResult()

    sealed class ProRequired : AiEffectsContainerFragmentResult() {
        /** A pro effect was chosen; after a purchase it is applied. */
        @Parcelize
        data class ProRequiredToUnlockItem(val itemId: String) : ProRequired()

        @Parcelize
        class ProRequiredToBoost : ProRequired()

        @Parcelize
        class NOOP : ProRequired()
    }
}
