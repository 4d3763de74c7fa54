/*
 * Shows the selected media as a list. Placeholder items show a fixed drawable with the remove
 * button hidden. Real items load their uri through Glide with the remove button visible. Each
 * holder remembers the item it last bound. When its remove button is tapped, it passes that item
 * to the callback it was built with.
 */
package app.gallery.selectedlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState
import resources.DrawableIds
import app.ids.ViewIds as IdRes
import resources.R.layout as LayoutIds

class SelectedMediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This callback is read once per holder in onCreateViewHolder. Holders created before it is
     * assigned keep the old value, possibly null.
     */
    var onItemRemoved: ((SelectedMediaItemViewState) -> Unit)? = null
    /**
     * The adapter reads this list but never changes it. Whoever edits it must also notify the
     * adapter.
     */
    val selectedItems = ArrayList<SelectedMediaItemViewState>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = selectedItems[position]
        holder as SelectedMediaViewHolder
        // Holders are recycled across positions, so the remove tap must report the item bound now,
        // not the one bound at creation.
        holder.state = item
        val imageView = holder.mediaImage
        val removeView = holder.removeButton
        if (item.isPlaceholder()) {
            Glide.with(imageView).clear(imageView)
            imageView.setImageResource(DrawableIds.bg_gallerylib_multiselection_item_placeholder)
            removeView.visibility = View.GONE
        } else {
            // Glide decodes at 300x300 and center-crops, so large originals are never loaded at
            // full size into this small cell.
            Glide.with(imageView)
                .load(item.uri)
                .override(300, 300)
                .centerCrop()
                .into(imageView)
            removeView.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelectedMediaViewHolder(
            LayoutInflater.from(parent.context).inflate(
                LayoutIds.view_gallery_lib_selected_media_list_item,
                parent,
                false
            ), removeListener = onItemRemoved
        )
    }

    override fun getItemCount(): Int {
        return selectedItems.size
    }

    class SelectedMediaViewHolder(
        val view: View,
        val removeListener: ((SelectedMediaItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(view) {
        val mediaImage: ImageView
        val removeButton: ImageView
        /**
         * Stays null until the first bind. A remove tap before then does nothing.
         */
        var state: SelectedMediaItemViewState? = null

        init {
            mediaImage = view.findViewById(IdRes.imageViewMediaItem)
            removeButton = view.findViewById(IdRes.imageViewRemove)
            removeButton.setOnClickListener { removeItem(it) }
        }

        private fun removeItem(view: View) {
            state?.let {
                removeListener?.invoke(it)
            }
        }

        companion object {
            const val INDEX = 0
        }

    }

}
