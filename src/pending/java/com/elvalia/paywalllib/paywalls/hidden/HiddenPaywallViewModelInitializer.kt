/*
 * A factory that ignores the extras it receives and builds a HiddenPaywallViewModel from its
 * stored fragment request.
 */
package com.elvalia.paywalllib.paywalls.hidden

import app.viewmodel.a_2

internal class HiddenPaywallViewModelInitializer(
    private val fragmentRequest: HiddenPaywallFragmentRequest,
) : (a_2) -> HiddenPaywallViewModel {
    override fun invoke(extras: a_2): HiddenPaywallViewModel {
        return HiddenPaywallViewModel(fragmentRequest)
    }
}
