/*
 * Sends the video card's data to the holder's clickHandler on every click, if one exists.
 */
package cosplay.ai.home.adapter.carousel

import android.view.View

class VideoCardClickListener(
    val viewHolder: HomeCarouselVideoDelegate.VideoViewHolder,
    val data: HomeCarouselVideoData
) : View.OnClickListener {
    override fun onClick(v: View) {
        viewHolder.clickHandler?.invoke(data)
    }
}
