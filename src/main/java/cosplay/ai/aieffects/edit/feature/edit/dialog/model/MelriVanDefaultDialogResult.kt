/*
 * Represents a dialog outcome as one of three parcelable variants, each carrying the key of the
 * dialog that produced it.
 */
package cosplay.ai.aieffects.edit.feature.edit.dialog.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when over results must cover all three variants.
 */
sealed class MelriVanDefaultDialogResult(open val dialogKey: String) : Parcelable {
    @Parcelize
    data class Primary(override val dialogKey: String) : MelriVanDefaultDialogResult(dialogKey)

    @Parcelize
    data class Secondary(override val dialogKey: String) : MelriVanDefaultDialogResult(dialogKey)

    @Parcelize
    data class Outside(override val dialogKey: String) : MelriVanDefaultDialogResult(dialogKey)
}
