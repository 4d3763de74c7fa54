/*
 * On a click, runs restoreSubscription in a coroutine on the fragment's view model scope, so the
 * work goes on after onClick returns and stops when that view model is cleared.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReminderPaywallCloseClickListener(
    private val fragment: ReminderPaywallFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            viewModel.viewModelScope.launch {
                viewModel.restoreSubscription()
            }
        }
    }
}
