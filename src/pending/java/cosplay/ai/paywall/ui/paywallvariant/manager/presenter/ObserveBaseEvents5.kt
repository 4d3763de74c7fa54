/*
 * Collects the view model's base events while the fragment is at least STARTED and turns each into
 * UI feedback: a toast, a snackbar with an action, or an error snackbar with a retry action.
 * Loading events are accepted but show nothing. Collection is cancelled when the lifecycle drops
 * below STARTED and starts again when it returns to STARTED.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar

internal suspend fun DefaultPaywallFragment.observeBaseEvents5() {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller must launch this
    // in its own coroutine, and code after this call in that coroutine waits until then.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.baseEvent.collect { event ->
            when (event) {
                is BaseEvent.ToastMessage -> {
                    // isString decides whether message is read as text or as a string resource id;
                    // if the value is not of that type, the safe cast gives null and no toast is
                    // shown.
                    if (event.isString) {
                        (event.message as? String)?.let {
                            Toast.makeText(requireContext(), it, event.duration).show()
                        }
                    } else {
                        (event.message as? Int)?.let {
                            Toast.makeText(
                                requireContext(),
                                getString(it),
                                event.duration
                            ).show()
                        }
                    }
                }

                is BaseEvent.ActionMessage -> {
                    // Posting to the root view defers creating the snackbar to the main thread's
                    // message queue, after the current work finishes; the same String or
                    // resource-id choice as for toasts applies.
                    requireActivity().window.decorView.rootView.post {
                        if (event.isString) {
                            (event.message as? String)?.let { message ->
                                Snackbar.make(
                                    requireActivity().window.decorView.rootView,
                                    message,
                                    event.duration
                                ).setAction(event.actionText, event.onAction)
                                    .show()
                            }
                        } else {
                            (event.message as? Int)?.let { message ->
                                Snackbar.make(
                                    requireActivity().window.decorView.rootView,
                                    requireActivity().getString(message),
                                    event.duration
                                )
                                    .setAction(event.actionText, event.onAction)
                                    .show()
                            }
                        }
                    }
                }

                is BaseEvent.Loading -> {

                }

                is BaseEvent.Error -> {
                    // The error snackbar always lasts LENGTH_LONG and shows the message through
                    // toString, so any message type can be displayed.
                    requireActivity().window.decorView.rootView.post {
                        Snackbar.make(
                            requireActivity().window.decorView.rootView,
                            event.message.toString(),
                            Snackbar.LENGTH_LONG
                        )
                            .setAction(R.string.try_again) {
                                // Tapping the try-again action hands control back to the event's
                                // own retry callback.
                                event.onRetry()
                            }
                            .show()
                    }
                }
            }
        }
    }
}
