/*
 * Passes a click on a video grid cell to its holder's onItemClick callback, along with the cell's
 * item.
 */
package home.grid

import android.view.View
import cosplay.ai.home.adapter.section.Home4GridVideoData

class VideoClickListener(
    val holder: Home4GridVideoDelegate.Home4GridVideoViewHolder,
    val data: Home4GridVideoData,
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.onItemClick?.invoke(data)
    }

}
