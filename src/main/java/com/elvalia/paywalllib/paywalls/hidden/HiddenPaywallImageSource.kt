/*
 * Holds the paywall image as one Int or as a before/after pair of Ints. Parcelize generates the
 * parceling that HiddenPaywallFragmentRequest relies on.
 */
package com.elvalia.paywalllib.paywalls.hidden

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class HiddenPaywallImageSource : Parcelable {
    @Parcelize
    data class SingleSource(val paywallImage: Int) : HiddenPaywallImageSource()

    @Parcelize
    data class BeforeAfter(
        val beforeImage: Int,
        val afterImage: Int
    ) : HiddenPaywallImageSource()
}
