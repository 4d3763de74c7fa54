/*
 * On a tap, turns off clicks on the item image and the share button through disableClick, then
 * sends an OpenDetail event with the item to the holder's onClick when it is set.
 */
package resultrows

import android.view.View
import cosplay.ai.aiavatars.result.resultlist.adapter.ItemData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultClickEvent
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultItemAdapter
import cosplay.ai.uimodule.extensions.disableClick
import resultbinding.ResultItemBinding

class OpenDetailClickListener(
    val holder: ResultItemAdapter.ResultItemViewHolder,
    val data: ItemData
) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.binding as ResultItemBinding).image.disableClick()
        (holder.binding as ResultItemBinding).shareButton.disableClick()

        holder.onClick?.invoke(ResultClickEvent.OpenDetail(data))
    }
}
