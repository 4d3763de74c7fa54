/*
 * Starts a video export on the fragment's preview box and wires in a progress listener and a share
 * action built from the target file and the showResult flag.
 */
package cosplay.ai.aieffects.share.viewpager

import java.io.File

// class: cosplay.ai.aieffects.share.viewpager.ExportRunnable
class ExportRunnable(
    private val fragment: VideoFragment,
    private val videoId: String?,
    private val file: File,
    private val showResult: Boolean,
) : Runnable {

    override fun run() {
        // If previewBox is null, nothing runs and the arguments are not evaluated, so videoId is
        // only forced non-null when a preview box exists.
        fragment.previewBox?.exportToVideo(
            videoId!!,
            ExportProgressListener(fragment),
            ExportAndShareAction(fragment, file, showResult),
        )
    }
}
