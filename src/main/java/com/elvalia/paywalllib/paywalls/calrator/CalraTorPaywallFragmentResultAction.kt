/*
 * Defines the three outcomes the paywall can report (closed, purchased, restored), each a
 * Parcelable data object, so it can pass through a Bundle.
 */
package com.elvalia.paywalllib.paywalls.calrator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CalraTorPaywallFragmentResultAction : Parcelable {

    @Parcelize
    data object Closed : CalraTorPaywallFragmentResultAction()

    @Parcelize
    data object Purchased : CalraTorPaywallFragmentResultAction()

    @Parcelize
    data object Restored : CalraTorPaywallFragmentResultAction()
}
