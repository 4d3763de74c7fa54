/*
 * Only a Navigate restore state has an effect, which is to hide the loading view; Loaded and Other
 * do nothing.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import paystate.PlayBillingState

internal fun SelectStyleFragment.handleRestoreState(restoreState: PlayBillingState) {
    when (restoreState) {
        PlayBillingState.Loaded -> {
        }
        PlayBillingState.Navigate -> {
            hideLoading()
        }
        is PlayBillingState.Other -> {}
    }
}
