/*
 * Wraps a single Process so it can be passed as a Parcelable.
 */
package cosplay.ai.art.generator.notif.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayloadData(
    val process: Process
) : Parcelable
