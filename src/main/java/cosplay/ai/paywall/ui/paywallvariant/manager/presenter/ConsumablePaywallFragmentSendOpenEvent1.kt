package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

internal suspend fun ConsumablePaywallFragment.sendOpenEvent1() {
    viewModel.paywallEvent.proOpen(requireContext(),
        false,
        viewModel.paywallParams.paywallOrigin.originId,
        viewModel.paywallParams.paywallID.paywallID,
        viewModel.paywallParams.filterID)
    // Sends the same origin, paywall and filter IDs as proOpen.
    viewModel.paywallEvent.logRefEvent(
        viewModel.paywallParams.paywallOrigin.originId,
        viewModel.paywallParams.paywallID.paywallID,
        viewModel.paywallParams.filterID)
}
