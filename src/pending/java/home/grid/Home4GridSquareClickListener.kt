/*
 * Forwards a tap to viewHolder's onClick with the captured Home4GridSquareData, and does nothing
 * when onClick is null.
 */
package home.grid

import android.view.View
import cosplay.ai.home.adapter.section.Home4GridSquareData

internal class Home4GridSquareClickListener(
    private val viewHolder: Home4GridSquareDelegate.SquareViewHolder,
    private val data: Home4GridSquareData
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.onClick?.invoke(data)
    }
}
