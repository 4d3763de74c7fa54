/*
 * Callback that closes the given connection dialog when invoked, and does nothing else.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import dialogs.ConnectionDialog

private class ShowInternetConnectionDismiss(
    private val connectionDialog: ConnectionDialog,
) : () -> Unit {
    override fun invoke() {
        connectionDialog.close()
    }
}
