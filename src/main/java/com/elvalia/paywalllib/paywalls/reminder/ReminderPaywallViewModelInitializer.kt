/*
 * Builds a ReminderPaywallViewModel from the held request, ignoring the creation extras, so it can
 * serve as a view model initializer function.
 */
package com.elvalia.paywalllib.paywalls.reminder

import androidx.lifecycle.viewmodel.CreationExtras

internal class ReminderPaywallViewModelInitializer(
    private val request: ReminderPaywallFragmentRequest
) :
    (CreationExtras) -> ReminderPaywallViewModel {
    override fun invoke(extras: CreationExtras): ReminderPaywallViewModel {
        return ReminderPaywallViewModel(request)
    }
}
