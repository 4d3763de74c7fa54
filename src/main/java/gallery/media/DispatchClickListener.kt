/*
 * Click handler whose kind chooses the action: 0 sends a media view holder's current item to that
 * holder's callback; any other kind does nothing.
 */
package gallery.media

import android.view.View

class DispatchClickListener(
    val owner: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The owner must match the kind, or the cast throws ClassCastException.
        when (this.kind) {
            0 -> {

                // check class as MediaViewHolder
                val viewHolder = owner as MediaListAdapter.MediaViewHolder
                val mediaItemViewState = viewHolder.item
                // The holder may not be bound yet or may hold a paging placeholder, so the click
                // is ignored.
                mediaItemViewState ?: return

                viewHolder.itemClickCallback?.invoke(mediaItemViewState)
            }

            else -> {}
        }
    }
}
