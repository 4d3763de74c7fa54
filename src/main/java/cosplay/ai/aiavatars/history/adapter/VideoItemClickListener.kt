/*
 * On click, wraps the bound animated data as a video-item click and hands it to the holder's
 * callback, if one is set.
 */
package cosplay.ai.aiavatars.history.adapter

import android.view.View

class VideoItemClickListener(private val adapter: HistoryAnimatedDiffRow.ViewHolder, private val data:HistoryAnimatedDiffData) :View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(HistoryClick.HistoryVideoItemClick(data))
    }
}
