package cosplay.ai.aiavatars.steps.selectprop

import dialogs.ConnectionDialog

/**
 * Callback that only dismisses the given dialog.
 */
internal fun dismissSelectMoreAction2(connectionDialog: ConnectionDialog): () -> Unit = {
    connectionDialog.dismiss()
}
