package cosplay.ai.aiavatars.steps.steptwo

import dialog.ConnectionDialog

/**
 * Dialog callback whose only effect is closing the given dialog.
 */
internal class SelectMoreDismissLambda(
    private val dialog: ConnectionDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
