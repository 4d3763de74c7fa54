/*
 * Builds a callback that dismisses the given connection dialog.
 */
package cosplay.ai.aiavatars.steps.selectprop

import dialogs.ConnectionDialog

internal fun dismissConnectionAction1(connectionDialog: ConnectionDialog): () -> Unit = {
    connectionDialog.dismiss()
}
