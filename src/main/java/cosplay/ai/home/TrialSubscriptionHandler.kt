/*
 * Shows the trial dialog only while trialState's flag is unset, and setting the flag first blocks
 * repeats.
 */
package cosplay.ai.home

import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData

internal suspend fun HomeFragment.handleTrialSubscription(it: SubscriptionData) {
    if (!trialState().isTrialDialogShown) {
        trialState().isTrialDialogShown = true
        HomeFragment.showTrialDialog(this)
    }
}
