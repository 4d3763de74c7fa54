/*
 * Marks "black skin" on the row's data and repaints the swatches before emitting SkinSelected, so
 * the event's data already carries the new tone.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.view.View
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonRow.ViewHolder

class BlackSkinClickListener(
    val viewHolder: ViewHolder,
    val data: SelectEditPersonData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.updateSkinSelection("black skin", data)
        viewHolder.onEvent?.invoke(SelectEditAdapterEvent.SkinSelected(data))
    }
}
