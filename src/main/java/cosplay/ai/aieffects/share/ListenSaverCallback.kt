/*
 * Turns save results from the bitmap view model into UI. On success it first stores the saved path
 * in the fragment's view model, in the watermarked or the plain slot. It then either shares that
 * path through the general share item, or shows a "saved to photos" snackbar and possibly a rate
 * dialog. In both branches it finally resets the observed state to Idle. Error and all other
 * states are ignored.
 */
package cosplay.ai.aieffects.share

import androidx.lifecycle.lifecycleScope
import app.resources.StringResources
import com.elvalia.dialogslib.rate.RateDialogHelper
import cosplay.ai.share.main.SaveState
import cosplay.ai.share.share.ShareItem
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlinx.coroutines.launch

/**
 * Used as a plain (SaveState) -> Unit function, so it can be passed wherever a SaveState observer
 * lambda is expected.
 */
internal class ListenSaverCallback(
    private val fragment: MelriVanShareFragmentNew
) : Function1<SaveState, Unit> {
    override fun invoke(state: SaveState) {


        when (state) {
            is SaveState.Success -> {
                val editedImagePath = state.editedImagePath
                //store the watermarked or the normal path
                if (state.waterMarked) {
                    fragment.viewModel.watermarkedPath = editedImagePath
                } else {
                    fragment.viewModel.imagePath = editedImagePath
                }

                if (state.share) {
                    val item = ShareItem.GENERAL

                    ///share item
                    fragment.shareItem(item, editedImagePath)
                } else run {

                    // True only while the fragment's view binding still has a root view, so the
                    // rate dialog is skipped once the view is gone.
                    val compiled = fragment.binding?.root != null

                    if (compiled) {
                        try {
                            val context = fragment.requireActivity().applicationContext
                            // Despite its name, this holds whether the rate dialog should be shown
                            // now, and launching it depends on that answer.
                            val shownBefore = RateDialogHelper.shouldShowRateDialog(context)

                            if (shownBefore) {
                                fragment.lifecycleScope.launch {

                                    fragment.listenSaverRate()

                                }
                            }
                        } catch (ex: Exception) {

                        }
                    } ///rate dialog


                    fragment.binding?.snackbar?.setText(fragment.getString(StringResources.saved_to_photos))
                    fragment.binding?.snackbar?.show()

                    // Hides the snackbar 3000 ms later, through the same nullable binding, so
                    // nothing happens if the view is gone by then.
                    fragment.binding?.root?.postDelayed({
                        fragment.binding?.snackbar?.hide()
                    }, 3000)

                }

                // Runs after both the share and the saved branch, so each Success is acted on once
                // before the state returns to Idle.
                fragment.bitmapViewModel.state.value = SaveState.Idle
            }
            is SaveState.Error -> {
            }
            else -> {
            }
        }
    }
}
