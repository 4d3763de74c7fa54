/*
 * Parcelable set of optional banner texts; each null field makes the banners hide its view.
 */
package cosplay.ai.uimodule.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProgressBannerData(
    val header: String? = null,
    val exp1: String? = null,
    val exp2: String? = null,
    val button: String? = null
) : Parcelable
