/*
 * A full-screen translucent dialog that the back key cannot close. Back presses and back key
 * events are consumed, and any key listener passed in is dropped. All other keys follow normal
 * dispatch.
 */
package app.dialog.waiting

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity

class BlockingDialog(context: FragmentActivity) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    override fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?) {
        //No super method for blocking!
    }

    override fun onBackPressed() {
        //No back key pressed for blocking!
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //Consume the back key event for blocking!
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
