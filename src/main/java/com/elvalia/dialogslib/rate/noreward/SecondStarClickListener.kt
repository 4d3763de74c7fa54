/*
 * Click listener of the rate dialog: action 1 picks star 1 of the rate
 * dialog (the star state is zero-based).
 */
package com.elvalia.dialogslib.rate.noreward

import android.view.View

class SecondStarClickListener(private val fragment: RateDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitRating(action)
    }
}
