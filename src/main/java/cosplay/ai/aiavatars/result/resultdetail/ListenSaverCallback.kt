/*
 * Handles save results from the fragment's bitmap view model. A successful save either opens the
 * share flow or shows a saved-to-photos snackbar and may start the rate prompt. Errors and any
 * other states are ignored.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import com.elvalia.dialogslib.rate.RateDialogHelper
import cosplay.ai.share.main.SaveState
import cosplay.ai.share.share.ShareItem
import kotlinx.coroutines.launch
import app.resources.StringResources
import app.share.ShareLauncher

class ListenSaverCallback(private val fragment: ResultDetailFragmentAll) : (SaveState?) -> Unit {
    override fun invoke(saveState: SaveState?) {
        when (saveState) {
            is SaveState.Success -> {
                val share = saveState.share
                if (share) {
                    val activity = fragment.activity
                    // A detached fragment has no activity, so sharing is skipped instead of
                    // crashing.
                    if (activity != null) {
                        ShareLauncher.shareImage(
                            activity,
                            saveState.editedImagePath,
                            ShareItem.GENERAL,
                            fragment.getString(StringResources.share_item_text)
                        )
                    }
                } else {
                    fragment.binding?.snackbar?.setText(fragment.requireContext().getString(StringResources.saved_to_photos))

                    // The rate prompt is tried only while the view binding still exists.
                    if (fragment.binding?.rootView != null) {
                        // Any exception from the rate helper or requireActivity is swallowed, so a
                        // failed prompt does not break the save handling.
                        try {
                            val config = RateDialogHelper.rateConfigLazy
                            val context = fragment.requireActivity().applicationContext
                            if (RateDialogHelper.shouldShowRateDialog(context)) {
                                fragment.lifecycleScope.launch {
                                    fragment.saved()
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }
                // After every Success, whether shared or saved, the state is reset to Idle so it
                // no longer holds this result.
                fragment.bitmapViewModel.state.value = SaveState.Idle
            }

            is SaveState.Error -> {
            }

            else -> {}
        }
    }

}
