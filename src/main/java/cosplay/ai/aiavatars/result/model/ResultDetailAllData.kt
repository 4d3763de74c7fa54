/*
 * Parcelable result detail where selectedIndex starts at 0 and avatarID at null, and both can be
 * changed later.
 */
package cosplay.ai.aiavatars.result.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultDetailAllData(
    val url: String?,
    val dimension: String?,
    var selectedIndex: Int = 0,
    val weights: List<Double>?,
    var avatarID: String? = null
) : Parcelable
