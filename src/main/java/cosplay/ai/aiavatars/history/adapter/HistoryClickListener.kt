/*
 * Handles a row or dialog click according to kind. Kind 0 wraps the data in a HistoryItemClick and
 * passes it to the row holder's callback. Any other kind disables the caption and runs the
 * dialog's positive callback. The casts throw if first and second do not match the kind.
 */
package cosplay.ai.aiavatars.history.adapter

import android.view.View
import dialogs.ConnectionDialog
import app.ui.panel.InfoItemBinding

// kind selects which of the shared click actions this listener performs
class HistoryClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> run {
                (first as HistoryRow.ViewHolder).onItemClick?.invoke(
                    HistoryClick.HistoryItemClick(
                        second as HistoryAdapterData
                    )
                )
            }
            else -> run {
                (first as InfoItemBinding).captionText.isEnabled = false
                (second as ConnectionDialog).positiveCallback?.invoke()
            }
        }
    }
}
