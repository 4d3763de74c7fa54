/*
 * Wraps one value b that serves two roles. As a listener event, b is a d2_2, and each listener is
 * cast to s0_2.c_2, has J() called, then X with the settings' g field. As a fragment result
 * listener, b is a BooleanCallback. It is invoked only when the bundle holds a
 * CosplayPaywallResultAction under the reminder paywall result key.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import callbacks.BooleanCallback
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import ui.helpers.BundleExtensions
import util.Listeners

class y_2(
    @JvmField val b: Any
) : Listeners.Event, FragmentResultListener {
    override fun invoke(listener: Any) {
        val paywallSettings = b as d2_2
        val dialog = listener as androidx.media3.common.s0_2.c_2
        dialog.J()
        dialog.X(paywallSettings.g)
    }

    override fun onFragmentResult(string: String, bundle: Bundle) {
        val resultListener = b as BooleanCallback
        val parcelableCompat = BundleExtensions.getParcelableCompat(
            bundle,
            "RESULT_KEY_REMINDER_PAYWALL_FRAGMENT_RESULT_ARG",
            CosplayPaywallResultAction::class.java
        )
        val cosplayPaywallResultAction = if (parcelableCompat != null) parcelableCompat as CosplayPaywallResultAction else null
        // A missing or null result is ignored, so the callback fires only for a real action.
        if (cosplayPaywallResultAction != null) {
            resultListener.invoke(cosplayPaywallResultAction)
        }
    }
}
