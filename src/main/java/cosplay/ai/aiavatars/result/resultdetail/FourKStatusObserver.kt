/*
 * Turns each status from the view model's fourKControlFlow into snackbar and dialog changes on the
 * fragment. A value of 0 shows the snackbar in its busy state, 1 shows the saved message and may
 * offer a rate prompt, -1 shows a retry dialog, and anything else, null included, clears the
 * snackbar. After 1 or -1 the flow is set back to null. run suspends for as long as the collection
 * runs, so it has to be called from a coroutine.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import com.elvalia.dialogslib.rate.RateDialogHelper
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.StringResources
import store.StoreOpener

class FourKStatusObserver(private val fragment: ResultDetailFragmentAll) {

    /**
     * The branches run in emission order on the collecting coroutine, so an exception that escapes
     * a branch stops collection for the rest of the run.
     */
    suspend fun run() {
        // 0: saving, 1: saved, -1: failed, anything else: idle
        fragment.viewModel.fourKControlFlow.collect { status ->
            when (status) {
                0 -> {
                    fragment.updateSnackbar(null, true)
                }
                1 -> {
                    fragment.updateSnackbar(
                        fragment.getString(StringResources.saved_to_photos),
                        false
                    )
                    // Reset right after handling the save, so the null that follows goes to the
                    // else branch.
                    fragment.viewModel.fourKControlFlow.value = null
                    // The rate prompt is only considered while the fragment's binding and its root
                    // view are non-null.
                    fragment.binding?.rootView?.let {
                        // A detached fragment makes requireActivity throw, and the catch keeps
                        // that from ending the collect loop.
                        try {
                            val appCtx = fragment.requireActivity().applicationContext
                            if (RateDialogHelper.shouldShowRateDialog(appCtx)) {
                                fragment.lifecycleScope.launch {
                                    // The prompt appears 500 ms after the save, and the activity
                                    // context is read again once that delay has passed.
                                    delay(500)
                                    val ctx = fragment.requireActivity().applicationContext
                                    RateDialogHelper.showRateDialog(
                                        ctx,
                                        fragment.childFragmentManager,
                                        {
                                            // If the fragment is no longer attached, the store
                                            // callback returns without opening anything, and
                                            // errors from opening the store are dropped.
                                            try { StoreOpener.openStore(fragment.activity ?: return@showRateDialog, null) } catch (_: Exception) {}
                                        },
                                    )
                                }
                            }
                        } catch (_: Exception) {}
                    }
                }
                -1 -> {
                    val connectionDialog = ConnectionDialog(fragment.requireContext())
                    connectionDialog.show(
                        CustomAlertDialogData(
                            title = fragment.getString(StringResources.creation_failed),
                            subTitle = fragment.getString(StringResources.something_went_wrong),
                            positiveButton = fragment.getString(StringResources.try_again),
                            negativeButton = null,
                        ),
                        UploadFailedDismissAction(connectionDialog),
                        null
                    )
                    // On failure the snackbar is cleared and the status is reset to null, so the
                    // dialog is shown once for this emission.
                    fragment.updateSnackbar(null, null)
                    fragment.viewModel.fourKControlFlow.value = null
                }
                else -> {
                    fragment.updateSnackbar(null, null)
                }
            }
        }
    }
}
