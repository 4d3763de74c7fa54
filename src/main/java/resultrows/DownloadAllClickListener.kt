/*
 * Forwards a tap to the holder's listener with the bound download-all data, and does nothing when
 * that listener is null.
 */
package resultrows

import android.view.View
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultDownloadAllData

class DownloadAllClickListener(
    val holder: DownloadAllAdapterDelegate.DownloadAllViewHolder,
    val data: ResultDownloadAllData
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.listener?.invoke(data)
    }
}
