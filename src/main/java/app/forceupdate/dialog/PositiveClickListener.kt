/*
 * On tap, calls the extension on the positive button with 1000L, then runs the dialog's
 * onPositiveClick, which is read at click time.
 */
package app.forceupdate.dialog

import android.view.View

import app.ui.panel.DetailPanelBinding

import cosplay.ai.uimodule.extensions.preventDoubleClick

class PositiveClickListener(
    private val binding: DetailPanelBinding,
    private val dialog: VpnDialog
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        with(binding) {
            valueText.preventDoubleClick(1000L)
            dialog.onPositiveClick?.invoke()
        }
    }

}
