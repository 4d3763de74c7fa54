/*
 * Returns a click action that only dismisses the given connection dialog.
 */
package cosplay.ai.home

import dialogs.ConnectionDialog

internal fun HomeFragment.differentClickedAction(dialog: ConnectionDialog): () -> Unit = { dialog.dismiss() }
