/*
 * Builds a callback that closes the given connection dialog when invoked.
 */
package cosplay.ai.aiavatars.steps.selectprop

import dialogs.ConnectionDialog

internal fun dismissConnectionAction2(connectionDialog: ConnectionDialog): () -> Unit = {
    connectionDialog.dismiss()
}
