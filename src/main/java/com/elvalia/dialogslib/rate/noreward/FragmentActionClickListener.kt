/*
 * Marks the fourth star view as picked on the dialog; with type 0, a fragment that isn't a
 * RateDialogFragment makes the cast throw.
 */
package com.elvalia.dialogslib.rate.noreward

import android.view.View
import androidx.fragment.app.Fragment

/**
 * Type 0 selects star index 3.
 */
class FragmentActionClickListener(private val fragment: Fragment, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (fragment as RateDialogFragment).submitRating(3)
            else -> {}
        }
    }
}
