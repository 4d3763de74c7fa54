/*
 * Hides the soft keyboard for the window that holds a given layout, called from a fragment.
 */
package cosplay.ai.uimodule.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

/**
 *  Extension functions for [Fragment] to hide keyboard
 */
fun Fragment.hideKeyboard(view: ConstraintLayout) {
    // Throws IllegalStateException before the try if the fragment is not attached to an activity.
    requireActivity().run {
        val imm: InputMethodManager =
            view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            try {
                // Flag 0 hides the keyboard however it was shown; any exception here is swallowed.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }catch (e:Exception){}

    }
}
