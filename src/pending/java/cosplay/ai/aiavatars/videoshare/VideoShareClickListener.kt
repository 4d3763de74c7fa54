/*
 * Click listener shared by three views, where actionType chooses how target and data are cast. A
 * value of 0 copies the video screen's subtitle text to the clipboard. A value of 1 forwards a
 * home video item to its holder's callback. Any other value forwards a profile entry to its bottom
 * sheet holder. target and data must match the branch, or the cast throws ClassCastException.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemVideoData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemVideoDelegate
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileAdapter
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorData
import app.ui.player.PlayerCardBinding
import app.resources.StringResources

class VideoShareClickListener(
    private val actionType: Int,
    private val target: Any,
    private val data: Any,
    ) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                val viewHolder = target as VideoShareFragment
                val viewHolderData = data as PlayerCardBinding
                // The event is logged even when the copy below does not happen because the
                // fragment has no context or there is no clipboard service.
                viewHolder.viewModel.events.eventProvider.logEvent(null, "tagCopied")
                viewHolder.context?.let { context ->
                    val text = viewHolderData.subtitleText.text.toString()
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    if (clipboard != null) {
                        // The copied text also serves as the clip label.
                        val clip = ClipData.newPlainText(text, text)
                        clipboard.setPrimaryClip(clip)
                        // The toast shows only when a clip was actually set.
                        Toast.makeText(
                            context,
                            StringResources.copied_to_clipboard,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            1 -> {
                val viewHolder = target as HomeSquareListItemVideoDelegate.VideoViewHolder
                val viewHolderData = data as HomeSquareListItemVideoData
                // A null itemClickCallback makes the tap a no-op, and the same holds for
                // onItemClick below.
                viewHolder.itemClickCallback?.invoke(viewHolderData)
            }
            else -> {
                val viewHolder = target as BottomSheetProfileAdapter.BottomSheetProfileViewHolder
                val viewHolderData = data as BottomSheetProfileSelectorData
                viewHolder.onItemClick?.invoke(viewHolderData)
            }
        }

    }
}
