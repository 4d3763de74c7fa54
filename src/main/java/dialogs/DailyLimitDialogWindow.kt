/*
 * A translucent, title-less Dialog that consumes every back-key event, does nothing on
 * onBackPressed and drops any key listener set on it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

class DailyLimitDialogWindow(context: Context) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.dispatchKeyEvent(event)
    }
    override fun onBackPressed() {

    }
    override fun setOnKeyListener(listener: DialogInterface.OnKeyListener?) {

    }
}
