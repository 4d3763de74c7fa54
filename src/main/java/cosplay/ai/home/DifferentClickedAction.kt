/*
 * When invoked, it only dismisses the given connection dialog.
 */
package cosplay.ai.home

import dialogs.ConnectionDialog

class DifferentClickedAction(private val connectionDialog: ConnectionDialog) : () -> Unit {
    override fun invoke() {
        connectionDialog.dismiss()
    }
}
