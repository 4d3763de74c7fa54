/*
 * Root click handler for a video card, forwarding its data to clickHandler when one is set.
 */
package cosplay.ai.home.adapter.carousel

import android.view.View

class VideoRootClickListener(
    val viewHolder: HomeCarouselVideoDelegate.VideoViewHolder,
    val data: HomeCarouselVideoData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.clickHandler?.invoke(data)
    }
}
