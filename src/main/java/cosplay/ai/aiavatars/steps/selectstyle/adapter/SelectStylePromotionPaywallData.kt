/*
 * Defines a parcelable adapter item for a promotion paywall entry, identified by id with an
 * optional image.
 */
package cosplay.ai.aiavatars.steps.selectstyle.adapter

import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectStylePromotionPaywallData(
    override val id: String?,
    val image: Int?
) : BaseAdapterData, Parcelable {
    /**
     * Gives id "1" and a null image.
     */
    constructor() : this("1", null)
}
