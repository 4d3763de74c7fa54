/*
 * Builds a callback that dismisses the connection dialog on demand.
 */
package cosplay.ai.aiavatars.steps.selectprop

import dialogs.ConnectionDialog

internal fun dismissSelectMoreAction(connectionDialog: ConnectionDialog): () -> Unit = {
    connectionDialog.dismiss()
}
