/*
 * Reports a paywall opening by passing the request data's origin id, paywall id and filter id
 * first to proOpen and then to logRefEvent on the view model's paywall event object.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

internal suspend fun ConsumablePaywallFragment.sendOpenEvent() {
    viewModel.paywallEvent.proOpen(requireContext(),
        false,
        viewModel.paywallRequestData.paywallOrigin.originId,
        viewModel.paywallRequestData.paywallID.paywallID,
        viewModel.paywallRequestData.filterID)
    viewModel.paywallEvent.logRefEvent(
        viewModel.paywallRequestData.paywallOrigin.originId,
        viewModel.paywallRequestData.paywallID.paywallID,
        viewModel.paywallRequestData.filterID)
}
