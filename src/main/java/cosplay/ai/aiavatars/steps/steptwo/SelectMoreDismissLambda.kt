/*
 * Callback that dismisses the given connection dialog when it is invoked.
 */
package cosplay.ai.aiavatars.steps.steptwo

import dialogs.ConnectionDialog

internal class SelectMoreDismissLambda(
    private val dialog: ConnectionDialog,
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
    }
}
