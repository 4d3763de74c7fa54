/*
 * Routes button clicks on the reminder paywall to the view model by the clicked view's tag, and
 * does nothing once a purchase has succeeded.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReminderPurchaseClickListener(
    private val fragment: ReminderPaywallFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel

        if (viewModel.isPurchaseSuccessful()) return

        // Tags other than "1" and "2" are ignored, and the purchase is skipped when the fragment
        // has no activity.
        when (view.tag) {
            "1" -> viewModel.loadInitialData()
            "2" -> fragment.activity?.let { activity ->
                viewModel.viewModelScope.launch { viewModel.startPurchase(activity) }
            }
        }
    }
}
