/*
 * Passes fragment results and task chains to a stored callback. As a FragmentResultListener it
 * reads a parcelable from the result bundle under a fixed key and hands it to target. As a
 * SuccessContinuation it ignores the incoming result.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import ui.helpers.getParcelableCompat

/**
 * Shared listener: [kind] 0 forwards a tricky bottom sheet result to [target], any other kind
 * forwards a cosplay paywall result. As a continuation it completes with [target] itself.
 */
class PaywallResultListener(
    private val target: Any,
    private val kind: Int
) : FragmentResultListener, SuccessContinuation<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                // Function types are erased, so this cast only checks that target is a
                // one-argument function; a wrong parameter type fails when the callback is
                // invoked.
                val resultListener = target as (TrickyBottomSheetResult) -> Unit
                val parcelable = result.getParcelable<TrickyBottomSheetResult>("PaywallBottomSheetDialogResult")
                // A bundle with no value under this key, or a null one, is ignored and the
                // callback is not called.
                if (parcelable != null) {
                    resultListener(parcelable)
                }
            }
            else -> {
                val resultListener = target as (CosplayPaywallResultAction) -> Unit
                val action = result.getParcelableCompat(
                    "RESULT_KEY_CONSUMABLE_PAYWALL_FRAGMENT_RESULT_ARG",
                    CosplayPaywallResultAction::class.java
                )
                if (action != null) {
                    resultListener(action)
                }
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(target)
    }
}
