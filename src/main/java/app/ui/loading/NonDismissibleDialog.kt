/*
 * Full-screen translucent dialog that the back key cannot close: dispatchKeyEvent swallows the
 * key, onBackPressed does nothing, and key listeners are ignored.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

class NonDismissibleDialog(context: Context?) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {// disable back key action
            true
        } else super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        //do nothing
    }

    override fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) {
        // Do nothing
    }
}
