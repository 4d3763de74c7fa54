/*
 * Defines three parcelable singleton outcomes: restored, purchased and closed. Because the class
 * is sealed, a when over them is exhaustive.
 */
package com.elvalia.paywalllib.paywalls.hidden

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HiddenPaywallFragmentResultAction : Parcelable {
    @Parcelize
    data object Restored : HiddenPaywallFragmentResultAction()

    @Parcelize
    data object Purchased : HiddenPaywallFragmentResultAction()

    @Parcelize
    data object Closed : HiddenPaywallFragmentResultAction()
}
