package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How the tricky bottom sheet ended: the trial was bought, or the sheet was closed. */
sealed class TrickyBottomSheetResult : Parcelable {
    @Parcelize
    data object Purchased : TrickyBottomSheetResult()

    @Parcelize
    data object Closed : TrickyBottomSheetResult()
}
