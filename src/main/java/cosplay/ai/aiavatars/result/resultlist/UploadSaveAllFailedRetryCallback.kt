/*
 * Retry after a failed save-all. It hides the loading layout if a binding exists and starts the
 * download of all images again. Then it closes this dialog and nulls the fragment's dialog field.
 */
package cosplay.ai.aiavatars.result.resultlist

import cosplay.ai.uimodule.extensions.hide
import dialogs.ConnectionDialog

class UploadSaveAllFailedRetryCallback(
    private val fragment: ResultListFragment,
    private val dialog: ConnectionDialog,
) : () -> Unit {
    override fun invoke() {
        val currentBinding = fragment.binding
        currentBinding?.loadingLayout?.hide()
        fragment.viewModel.downloadAllImage(fragment.requireActivity())
        dialog.dismiss()
        fragment.connectionDialog = null
    }
}
