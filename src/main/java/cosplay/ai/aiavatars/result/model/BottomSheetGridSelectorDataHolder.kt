/*
 * Parcelable holder that bundles a base URL with four separate grid-item lists, so it can be
 * passed between components in a Bundle; every field is nullable and can be reassigned.
 */
package cosplay.ai.aiavatars.result.model

import android.os.Parcelable
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridItemUIData
import kotlinx.parcelize.Parcelize

@Parcelize
class BottomSheetGridSelectorDataHolder(
    var baseUrl: String?,
    var galbeRio: List<BottomSheetGridItemUIData>?,
    var aiAvatar: List<BottomSheetGridItemUIData>?,
    var wellaRia: List<BottomSheetGridItemUIData>?,
    var flux: List<BottomSheetGridItemUIData>?
) : Parcelable
