/*
 * When the view is clicked, passes the bound item to the holder's clickListener; does nothing
 * while that listener is null.
 */
package cosplay.ai.home.adapter.horizontal

import android.view.View

class HomeHorizontalItemClickListener(
    val holder: HomeHorizontalRow.ViewHolder,
    val item: HomeHorizontalItemData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.clickListener?.invoke(item)
    }
}
