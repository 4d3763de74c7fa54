/*
 * Reports how the paywall ended: purchase, restore or close. @Parcelize generates the parcel code
 * for each stateless object.
 */
package com.elvalia.paywalllib.paywalls.tricky

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class TrickyPaywallFragmentResultAction : Parcelable {

    @Parcelize
    data object Purchased : TrickyPaywallFragmentResultAction()

    @Parcelize
    data object Restored : TrickyPaywallFragmentResultAction()

    @Parcelize
    data object Closed : TrickyPaywallFragmentResultAction()
}
