/*
 * A factory that ignores the extras it receives and builds a HiddenPaywallViewModel from its
 * stored fragment request.
 */
package com.elvalia.paywalllib.paywalls.hidden

import androidx.lifecycle.viewmodel.CreationExtras

internal class HiddenPaywallViewModelInitializer(
    private val fragmentRequest: HiddenPaywallFragmentRequest,
) : (CreationExtras) -> HiddenPaywallViewModel {
    override fun invoke(extras: CreationExtras): HiddenPaywallViewModel {
        return HiddenPaywallViewModel(fragmentRequest)
    }
}
