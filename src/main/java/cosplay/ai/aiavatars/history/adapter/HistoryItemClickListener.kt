package cosplay.ai.aiavatars.history.adapter

import android.view.View
import dialogs.ConnectionDialog
import app.ui.panel.InfoItemBinding

// kind selects which of the shared click actions this listener performs
class HistoryItemClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    /**
     * Unlike HistoryClickListener, kind 0 passes the raw HistoryAdapterData, and other kinds
     * invoke negativeCallback rather than positiveCallback.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> run {
                (first as HistoryRow.ViewHolder).onItemClick?.invoke(second as HistoryAdapterData)
            }
            else -> run {
                (first as InfoItemBinding).captionText.isEnabled = false
                (second as ConnectionDialog).negativeCallback?.invoke()
            }
        }
    }
}
