/*
 * Sends the tile's video data item to the holder's click callback when one exists.
 */
package cosplay.ai.home.adapter.horizontal

import android.view.View

class VideoItemClickListener(
    val holder: HomeMelriVanVideoAdapterDelegate.HomeMelriVanVideoViewHolder,
    val data: HomeHorizontalItemVideoData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.clickListener?.invoke(data)
    }
}
