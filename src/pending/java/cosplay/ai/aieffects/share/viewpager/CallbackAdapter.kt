/*
 * Adapts one untyped target to three callback shapes: an RxJava mapping function, a fragment
 * result listener, and a generic listener callback. Each method casts the target to the type it
 * needs, so the target must fit the shape of whichever method is called.
 */
package cosplay.ai.aieffects.share.viewpager

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.s0_2
import androidx.media3.exoplayer.d2_2
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import io.reactivex.functions.Function
import je.BundleExtensions
import k2.l_2

// class: cosplay.ai.aieffects.share.viewpager.CallbackAdapter
class CallbackAdapter(private val target: Any) : Function<Any, Any>, FragmentResultListener, l_2.a_2<Any> {

    /**
     * The target is treated as a one-argument function and its return value becomes the mapped
     * result.
     */
    override fun apply(value: Any): Any {
        return (target as (Any) -> Any).invoke(value)
    }

    override fun invoke(listener: Any) {
        (listener as s0_2.c_2).l0((target as d2_2).k())
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // The paywall result action is read from the bundle under a fixed key; if the action is
        // absent, the target is not called.
        val action = BundleExtensions.getTypedValue(result, "RESULT_KEY_DEFAULT_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java)
        if (action != null) {
            (target as (CosplayPaywallResultAction) -> Unit).invoke(action)
        }
    }
}
