/*
 * Callback that passes the stored gallery result to the fragment's handleGalleryResult and only
 * afterwards dismisses the connection dialog.
 */
package cosplay.ai.aiavatars.steps.steptwo

import com.elvalia.gallerylib.ui.GalleryFragmentResult
import dialogs.ConnectionDialog

internal class StepTwoFragmentShowInternetConnectionAction(
    private val fragment: StepTwoFragment,
    private val result: GalleryFragmentResult,
    private val dialog: ConnectionDialog
): () -> Unit {

    override fun invoke() {
        fragment.handleGalleryResult(result)
        dialog.dismiss()
    }
}
