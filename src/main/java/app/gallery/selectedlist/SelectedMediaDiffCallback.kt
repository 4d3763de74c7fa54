/*
 * Compares the old and new selected-media lists for DiffUtil. Any two placeholders count as the
 * same item with the same contents. Otherwise, item identity uses equals and content equality
 * compares ids.
 */
package app.gallery.selectedlist

import androidx.recyclerview.widget.DiffUtil
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState

class SelectedMediaDiffCallback(
    oldList: ArrayList<SelectedMediaItemViewState>,
    newList: List<SelectedMediaItemViewState>
) : DiffUtil.Callback() {
    val oldList: List<SelectedMediaItemViewState> = oldList
    val newList: List<SelectedMediaItemViewState> = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Placeholders are interchangeable. For example, an old placeholder at 2 and a new one at
        // 3 count as the same item rather than a removal plus an insertion.
        return if (oldList[oldItemPosition].isPlaceholder() && newList[newItemPosition].isPlaceholder()) {
            true
        } else {
            oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition].isPlaceholder() && newList[newItemPosition].isPlaceholder()) {
            true
        } else {
            oldList[oldItemPosition].id == newList[newItemPosition].id
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
