/*
 * Merged click-listener class of the app (not AppLovin code): action 2 picks star 2 of the rate
 * dialog (the star state is zero-based).
 */
package com.applovin.impl

import android.view.View
import com.elvalia.dialogslib.rate.noreward.RateDialogFragment

class ju(private val fragment: RateDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.submitRating(action)
    }
}
