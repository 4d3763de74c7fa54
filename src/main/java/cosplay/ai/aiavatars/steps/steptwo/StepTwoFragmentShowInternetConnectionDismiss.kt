/*
 * Callback that only dismisses the connection dialog and leaves the fragment and any gallery
 * result untouched.
 */
package cosplay.ai.aiavatars.steps.steptwo

import dialogs.ConnectionDialog

internal class StepTwoFragmentShowInternetConnectionDismiss(
    private val dialog: ConnectionDialog
): () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
