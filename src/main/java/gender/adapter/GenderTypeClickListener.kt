/*
 * Forwards a row click to the holder's optional callback along with the row's data; when that
 * callback is null the click does nothing.
 */
package gender.adapter

import android.view.View
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeData

class GenderTypeClickListener(
    val viewHolder: GenderTypeRowAdapter.GenderTypeViewHolder,
    val data: GenderTypeData
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.clickListener?.invoke(data)
    }
}
