/*
 * Outcome of a paywall, either Closed or Purchased; it is Parcelable, so it can travel in Android
 * bundles.
 */
package cosplay.ai.paywall.ui.paywallmanager.model.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CosplayPaywallResultAction : Parcelable {
    @Parcelize
    data object Closed : CosplayPaywallResultAction()

    @Parcelize
    data object Purchased : CosplayPaywallResultAction()
}
