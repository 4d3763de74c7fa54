/*
 * Receives export progress as a fraction and, on the main thread, marks the fragment as loading,
 * hides the inner progress view and shows the value as a whole percent.
 */
package cosplay.ai.aieffects.share.viewpager

import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.isDisplayed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Updates the UI with the export progress, given as a fraction from 0 to 1.
 */
internal class ExportProgressListener(
    private val fragment: VideoFragment
) : (Float) -> Unit {

    override fun invoke(p: Float) {
        reportProgress(p)
    }

    fun reportProgress(p: Float) {
        // Each call launches a new main-thread coroutine and stores it in photosJob, replacing the
        // earlier reference; loading is set only when exactly false, so null stays null.
        fragment.photosJob = CoroutineScope(Dispatchers.Main).launch {
            if (fragment.loadingState.value == false) {
                fragment.loadingState.value = true
            }
            if (fragment.binding?.innerProgress?.isDisplayed() == true) {
                fragment.binding?.innerProgress?.let { hideView(it) }
            }
            // The fraction is scaled and truncated, so 0.456 becomes 45 and the label reads "45
            // %".
            fragment.binding?.timeLabel?.text = "${(p * 100).toInt()} %"
            fragment.binding?.outerProgress?.progress = (p * 100).toInt()
        }
    }
}
