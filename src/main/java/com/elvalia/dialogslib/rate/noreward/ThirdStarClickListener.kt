/*
 * Click listener of the rate dialog: action 2 picks star 2 of the rate
 * dialog (the star state is zero-based).
 */
package com.elvalia.dialogslib.rate.noreward

import android.view.View

class ThirdStarClickListener(private val fragment: RateDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitRating(action)
    }
}
