/*
 * Shows the strip of media the user has selected, with a title giving the allowed and current
 * counts and an apply button. setMediaItems is the single entry point for data. It sets the title,
 * pads short lists with placeholder slots, diffs the result against the adapter's current list and
 * dims the apply button while too few items are chosen. Remove taps go to the adapter's callback,
 * and the apply tap goes through a SelectedMediaListClickListener built with this view.
 */
package com.elvalia.gallerylib.ui.view.selectedlist

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import resources.R
import app.gallery.selectedlist.SelectedMediaAdapter
import app.gallery.selectedlist.SelectedMediaDiffCallback
import app.gallery.selectedlist.SelectedMediaListClickListener

class SelectedMediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the callback set by setOnApplyMultiSelectionListener and stays null until that is
     * called.
     */
    var applyMultiSelectListener: (() -> Unit)? = null

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * Lists shorter than this are padded with placeholders up to exactly this many slots.
         */
        private const val MIN_VISIBLE_ITEM_COUNT = 6
    }

    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.view_gallery_lib_selected_media_list, this, true)

    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerViewSelectedMediaList)
    private val adapter = SelectedMediaAdapter()

    private val titleView = rootView.findViewById<TextView>(R.id.textViewSelectedMediaListTitle)
    private val applyButton = rootView.findViewById<ImageView>(R.id.imageViewApplyMultiSelection)

    init {
        recyclerView.adapter = adapter
        applyButton.setOnClickListener(SelectedMediaListClickListener(this))
    }

    fun setOnApplyMultiSelectionListener(onApplyMultiSelectClickListener: () -> Unit) {
        applyMultiSelectListener = onApplyMultiSelectClickListener
    }

    fun setOnItemRemoveClicked(itemRemoveClicked: (SelectedMediaItemViewState) -> Unit) {
        adapter.onItemRemoved = itemRemoveClicked
    }

    fun setMediaItems(viewState: SelectedMediaListViewState) {

        val minMediaCount = viewState.minCount
        val maxMediaCount = viewState.maxCount
        val mediaItems = viewState.mediaItems

        // A fixed count uses the shorter title with the required count and current size. Otherwise
        // the title shows the min, max and current size.
        if (minMediaCount == maxMediaCount) {
            titleView.text = context.resources.getString(R.string.gallerylib_media_selection_title_specific_count, maxMediaCount.toString(), mediaItems.size.toString())
        } else {
            titleView.text = context.resources.getString(R.string.gallerylib_media_selection_title, minMediaCount.toString(), maxMediaCount.toString(), mediaItems.size.toString())
        }

        // Pads short lists with placeholder items so a minimum number of slots is shown.
        val adjustList = if (mediaItems.size < MIN_VISIBLE_ITEM_COUNT && mediaItems.size <= maxMediaCount) {

            // For example, 2 selected items with a max of 10 get 4 placeholders, giving 6 slots.
            // Each call makes new random ids for these placeholders.
            val count = MIN_VISIBLE_ITEM_COUNT - mediaItems.size

            val list = mutableListOf<SelectedMediaItemViewState>()
            list.addAll(mediaItems)

            repeat(count) {
                val emptyMediaItem = SelectedMediaItemViewState(
                    id = UUID.randomUUID().toString(),
                    uri = Uri.EMPTY,
                    orientation = -99
                )
                list.add(emptyMediaItem)
            }

            list

        } else {

            mediaItems
        }

        // The diff compares the adapter's current list with the new one, so the backing list is
        // replaced only after the diff has been computed.
        val selectedMediaDiffCallback = SelectedMediaDiffCallback(adapter.selectedItems, adjustList)
        val diffResult = DiffUtil.calculateDiff(selectedMediaDiffCallback)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
        adapter.selectedItems.clear()
        adapter.selectedItems.addAll(adjustList)

        // Counts only real items, not placeholders. With a minimum of 3, two items dim the button
        // to 0.6 alpha, and three restore full opacity.
        if (mediaItems.size >= minMediaCount) {
            applyButton.alpha = 1f
        } else {
            applyButton.alpha = 0.6f
        }
    }
}
