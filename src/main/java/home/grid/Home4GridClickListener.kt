/*
 * Forwards a card tap to the holder's onItemClick with the captured Home4GridData, and a null
 * callback ignores the tap.
 */
package home.grid

import android.view.View
import cosplay.ai.home.adapter.section.Home4GridData

internal class Home4GridClickListener(
    private val viewHolder: Home4GridAdapter.ViewHolder,
    private val data: Home4GridData
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.onItemClick?.invoke(data)
    }
}
