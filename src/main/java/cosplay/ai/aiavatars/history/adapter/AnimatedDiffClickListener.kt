/*
 * Passes the bound animated row data, unwrapped, to the holder's item-click callback on click;
 * nothing happens if no callback is set.
 */
package cosplay.ai.aiavatars.history.adapter

import android.view.View

class AnimatedDiffClickListener(private val adapter: HistoryAnimatedDiffRow.ViewHolder, private val data: HistoryAnimatedDiffData) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(data)
    }
}
