/*
 * Extension that initializes the paywall event tracker's segment with the application context.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

suspend fun PaywallDialogViewModel.initPaywallEvent() {
    paywallEvent.initSegment(appContext)
}
