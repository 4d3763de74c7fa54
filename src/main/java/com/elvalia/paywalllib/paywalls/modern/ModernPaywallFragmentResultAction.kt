package com.elvalia.paywalllib.paywalls.modern

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The outcome published to the caller when the paywall ends.
 */
sealed class ModernPaywallFragmentResultAction : Parcelable {
    @Parcelize
    data object Purchased : ModernPaywallFragmentResultAction()

    @Parcelize
    data object Restored : ModernPaywallFragmentResultAction()

    @Parcelize
    data object Closed : ModernPaywallFragmentResultAction()
}
