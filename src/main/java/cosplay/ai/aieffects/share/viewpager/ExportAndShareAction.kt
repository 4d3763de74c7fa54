/*
 * Runs on the main thread when an export finishes: it ends loading, saves the file to the gallery,
 * records its path, then either shares it or may offer the rate dialog, and finally resets
 * playback and signals completion.
 */
package cosplay.ai.aieffects.share.viewpager

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvalia.dialogslib.rate.RateDialogHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import store.StoreOpener

/**
 * Finishes an export: saves the file, then shares it or offers the rate dialog,
 * and resets the progress UI.
 */
internal class ExportAndShareAction(
    private val fragment: VideoFragment,
    private val file: File,
    private val share: Boolean
) : () -> Unit {

    override fun invoke() {
        launchExport()
    }

    fun launchExport() {
        // The job is kept in exportJob and runs with a SupervisorJob combined with the main dispatcher.
        fragment.exportJob = CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            fragment.binding?.timeLabel?.text = "100 %"
            // Loading back at false lets ToggleRequestCollector start the next export directly
            // instead of parking it.
            fragment.loadingState.value = false
            // Any exception while saving or sharing is caught and reported with a short message,
            // so the reset steps below always run.
            try {
                fragment.shareToGallery(file)
                // The path goes to exactly one of mediaVideoPath or videoPath, chosen by
                // composer.showOverlay.
                if (fragment.composer.showOverlay) {
                    fragment.effectsViewModel.mediaVideoPath = file.absolutePath
                } else {
                    fragment.effectsViewModel.videoPath = file.absolutePath
                }
                if (share) {
                    fragment.shareVideo(file.absolutePath)
                } else {
                    if (fragment.binding?.root != null) {
                        // Taken only while the binding still has a root and shouldShowRateDialog
                        // returns true; after a 500 ms delay in the lifecycle scope, the callback
                        // of showRateDialog opens the store, ignoring failures.
                        if (RateDialogHelper.shouldShowRateDialog(fragment.requireActivity().applicationContext)) {
                            fragment.lifecycleScope.launch {
                                delay(500)
                                RateDialogHelper.showRateDialog(
                                    fragment.requireActivity().applicationContext,
                                    fragment.childFragmentManager
                                ) {
                                    try { fragment.activity?.let { StoreOpener.openStore(it, null) } } catch (_: Exception) {}
                                }
                            }
                        }
                    }
                }
            } catch (_: Exception) {
                fragment.context?.let {
                    Toast.makeText(it, "Could not save or share the video", Toast.LENGTH_SHORT).show()
                }
            }
            // Playback is rewound and resumed before exportDone is set, so observers see the reset
            // state.
            fragment.composer.progress = 0f
            fragment.composer.progress = 0f
            fragment.binding?.seekBar?.progress = 0
            fragment.previewBox?.play()
            fragment.effectsViewModel.exportDone.value = true
        }
    }
}
