/*
 * Passes the row's data to the view holder's click callback on a tap and does nothing when that
 * callback is null.
 */
package ui

import android.view.View
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData

class QuickStartClickListener(val parentHolder: HomeQuickStartItemDelegate.QuickStartViewHolder, val data: HomeQuickStartData) : View.OnClickListener {

    override fun onClick(view: View) {
        parentHolder.clickListener?.invoke(data)
    }
}
