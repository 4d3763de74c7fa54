/*
 * Records "moderate brown skin" on the row's data and repaints the swatches before emitting
 * SkinSelected, so the event's data already holds the new tone.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.view.View
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonRow.ViewHolder

class ModerateBrownSkinClickListener(
    val viewHolder: ViewHolder,
    val data: SelectEditPersonData,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.updateSkinSelection("moderate brown skin", data)
        viewHolder.onEvent?.invoke(SelectEditAdapterEvent.SkinSelected(data))
    }
}
