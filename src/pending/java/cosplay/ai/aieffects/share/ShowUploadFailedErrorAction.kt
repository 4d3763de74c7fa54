/*
 * A callable action whose only effect, when invoked, is dismissing the given connection dialog.
 */
package cosplay.ai.aieffects.share

import dialogs.ConnectionDialog

internal class ShowUploadFailedErrorAction(
    private val connectionDialog: ConnectionDialog
) : () -> Unit {
    override fun invoke() {
        connectionDialog.dismiss()
    }
}
