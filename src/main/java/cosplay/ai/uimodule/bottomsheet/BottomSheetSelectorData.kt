/*
 * Parcelable selector row: optional icon and colour resource ids, text, and a @RawValue payload
 * that is parcelled according to its runtime type.
 */
package cosplay.ai.uimodule.bottomsheet

import android.os.Parcelable
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class BottomSheetSelectorData(
    override val id: String?,
    val resourceId: Int?,
    val resourceColorId: Int?,
    val text: String?,
    val data: @RawValue Any?
) : Parcelable, BaseAdapterData
