/*
 * An AppCompatEditText that, before the input method sees a key, returns false for the back key's
 * release so it is not consumed here, and sends every other key through its own dispatchKeyEvent.
 */
package cosplay.ai.uimodule.dreamdialog

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

class CustomEditTextWithBackPressEvent : AppCompatEditText {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            return false
        }
        return dispatchKeyEvent(event)
    }

    interface OnBackPressListener
    fun setOnBackPressListener(listener: OnBackPressListener?){}
}
