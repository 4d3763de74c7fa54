/*
 * Dialog that ignores back. Key dispatch swallows the back key on both its down and up events,
 * back presses do nothing, and key listeners set from outside are discarded.
 */
package app.forceupdate.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent

class NonCancellableDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Consumes the back key so it cannot dismiss the dialog.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean =
        if (event.keyCode == KeyEvent.KEYCODE_BACK)
            /**
             * Returning true reports the event as handled, so super never dispatches it.
             */
            true
        else
            super.dispatchKeyEvent(event)

    /**
     * Back press is ignored.
     */
    override fun onBackPressed() = Unit

    /**
     * Key listeners are not accepted.
     */
    override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {}
}
