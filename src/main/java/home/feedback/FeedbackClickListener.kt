/*
 * Click listener that passes a feedback row's data to the holder's item-click callback, if the
 * holder has one.
 */
package home.feedback

import android.view.View
import cosplay.ai.home.adapter.feedback.HomeFeedBackData

class FeedbackClickListener(
    private val holder: HomeFeedBackDelegate.HomeFeedBackViewHolder,
    private val data: HomeFeedBackData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClick?.invoke(data)
    }
}
