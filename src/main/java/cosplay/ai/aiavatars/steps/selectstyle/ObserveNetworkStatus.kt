/*
 * Passes each connection status from the paywall view model to handleNetworkStatus.
 */
package cosplay.ai.aiavatars.steps.selectstyle

internal suspend fun SelectStyleFragment.observeNetworkStatus() {
    paywallViewModel.connectionStatusFlow.collect { status ->
        handleNetworkStatus(status)
    }
}
