package cosplay.ai.aiavatars.steps.selectstyle

/**
 * Suspends until cancelled, applying each emitted paywall status to the views.
 */
internal suspend fun SelectStyleFragment.observePaywallStatus() {
    paywallViewModel.status.collect { status ->
        handlePaywallStatus(status)
    }
}
