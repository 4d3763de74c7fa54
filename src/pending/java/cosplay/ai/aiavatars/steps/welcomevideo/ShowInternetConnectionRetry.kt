/*
 * Retry callback for the connection dialog. It re-runs the fragment's handling of the stored
 * gallery result, then closes the dialog.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import com.elvalia.gallerylib.ui.GalleryFragmentResult
import dialogs.ConnectionDialog

private class ShowInternetConnectionRetry(
    private val fragment: WelcomeVideoFragment,
    private val galleryResult: GalleryFragmentResult,
    private val connectionDialog: ConnectionDialog,
) : () -> Unit {
    override fun invoke() {
        fragment.handleGalleryResult(galleryResult)
        connectionDialog.close()
    }
}
