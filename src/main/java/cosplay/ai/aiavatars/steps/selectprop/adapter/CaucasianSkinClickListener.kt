/*
 * Marks "caucasian skin" on the row's data and repaints the swatches first, then emits
 * SkinSelected, so the receiver sees the updated tone on that data.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.view.View
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonRow.ViewHolder

class CaucasianSkinClickListener(
    val viewHolder: ViewHolder,
    val data: SelectEditPersonData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.updateSkinSelection("caucasian skin", data)
        viewHolder.onEvent?.invoke(SelectEditAdapterEvent.SkinSelected(data))
    }
}
