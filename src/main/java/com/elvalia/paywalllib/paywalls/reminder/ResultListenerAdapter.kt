/*
 * Adapts a Kotlin callback to FragmentResultListener by reading a ReminderPaywallResultAction from
 * the result bundle and passing it on.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

class ResultListenerAdapter(private val resultListener: (ReminderPaywallResultAction) -> Unit) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // requestKey is ignored. If the bundle holds no parcelable under this key, the callback is
        // never invoked.
        result.getParcelable<ReminderPaywallResultAction>("RESULT_KEY_REMINDER_PAYWALL_FRAGMENT_RESULT")
            ?.let {
                resultListener.invoke(it)
            }
    }
}
