/*
 * Passes the data captured at bind to the holder's item-click callback on each click; with a null
 * callback a click does nothing.
 */
package home.grid

import android.view.View
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData

class SquareVideoClickListener(
    private val holder: HomeGridVideoSquareDelegate.SquareVideoViewHolder,
    private val data: Home4GridVideoSquareData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick?.invoke(data)
    }

}
