/*
 * Turns save-status values into UI changes on the share screen. Loading hides the content, and
 * success shows a saved-to-photos snackbar and may offer a rating dialog. Error shows a dialog
 * with a single button, and any other value just shows the content. Success and error both reset
 * the view model's saveStatus to null after they are handled.
 */
package cosplay.ai.aieffects.share

import androidx.lifecycle.lifecycleScope
import app.resources.StringResources
import com.elvalia.dialogslib.rate.RateDialogHelper
import cosplay.ai.core.base.network.Status
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import store.StoreOpener
import dialogs.ConnectionDialog
import dialogs.ConnectionDialogContent

/**
 * T is unconstrained, and each branch matches by equality against Status constants. Any value that
 * is none of them, including null, falls to the else branch.
 */
class StatusCollector<T>(val fragment: MelriVanShareFragmentNew) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            Status.LOADING -> {
                fragment.binding?.contentLayout?.hide()
            }

            Status.SUCCESS -> {
                fragment.binding?.snackbar?.setText(fragment.getString(StringResources.saved_to_photos))
                fragment.binding?.snackbar?.show()

                // The snackbar gets its text and is shown at once, then hidden after 3000 ms via a
                // post on the root view. The posted lambda reads binding again, so nothing is
                // hidden if binding is null by then.
                fragment.binding?.root?.postDelayed({ fragment.binding?.snackbar?.hide() }, 3000)
                fragment.binding?.contentLayout?.show()
                fragment.viewModel.saveStatus.value = null

                try {
                    // requireActivity throws if the fragment is detached. The surrounding catch
                    // absorbs that, so the rating prompt is simply skipped.
                    if (fragment.binding?.root != null) {
                        /* Open Rate Dialog */
                        if (RateDialogHelper.shouldShowRateDialog(fragment.requireActivity().applicationContext)) {
                            fragment.lifecycleScope.launch {
                                // Runs on the fragment's lifecycleScope, so the 500 ms wait and
                                // the dialog are cancelled if that lifecycle ends first.
                                delay(500)
                                RateDialogHelper.showRateDialog(
                                    fragment.requireActivity().applicationContext,
                                    fragment.childFragmentManager
                                ) {
                                    try {
                                        // The dialog callback opens the store only while the
                                        // fragment still has an activity, and any failure is
                                        // ignored.
                                        fragment.activity?.let {
                                            StoreOpener.openStore(
                                                activity = it,
                                                logOptions = null,
                                            )
                                        }
                                    } catch (ex: Exception) {

                                    }

                                }
                            }
                        }
                    }
                } catch (ex: Exception) {
                }
            }

            Status.ERROR -> {
                val connectionDialog = ConnectionDialog(fragment.requireContext())
                // There is no cancel button or negative callback. The OK button only dismisses the
                // dialog, and no retry is started here.
                connectionDialog.show(
                    dialogContent = ConnectionDialogContent(
                        title = fragment.getString(StringResources.creation_failed),
                        message = fragment.getString(StringResources.something_went_wrong),
                        okTitle = fragment.getString(StringResources.try_again),
                        cancelTitle = null
                    ),
                    positiveCallback = { connectionDialog.dismiss() },
                    negativeCallback = null
                )

                fragment.binding?.contentLayout?.show()
                fragment.viewModel.saveStatus.value = null
            }

            else -> {
                fragment.binding?.contentLayout?.show()
            }
        }
    }
}
