/*
 * A sealed set of outcomes the share screen can hand back; each is Parcelable, so it can travel in
 * a Bundle.
 */
package cosplay.ai.aieffects.share

import android.os.Parcelable
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import kotlinx.parcelize.Parcelize

internal sealed class MelriVanShareFragmentResult : Parcelable {
    @Parcelize
    internal data object HomeClicked : MelriVanShareFragmentResult()

    @Parcelize
    internal data object BackClicked : MelriVanShareFragmentResult()

    @Parcelize
    internal data class OpenPaywall(
        val paywallManagerFragmentRequest: PaywallManagerFragmentRequest
    ) : MelriVanShareFragmentResult()

    /**
     * Carries the same request as OpenPaywall, but as its own case the receiver can handle it
     * differently.
     */
    @Parcelize
    internal data class OpenPaywallSaveShare(
        val paywallManagerFragmentRequest: PaywallManagerFragmentRequest
    ) : MelriVanShareFragmentResult()
}
