/*
 * Passes each products status from the paywall view model to handlePaywallStatus.
 */
package cosplay.ai.aiavatars.steps.selectstyle

internal suspend fun SelectStyleFragment.observePaywallStatus() {
    paywallViewModel.productsStatusFlow.collect { status ->
        handlePaywallStatus(status)
    }
}
