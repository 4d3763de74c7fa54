/*
 * Hosts a RecyclerView of media items backed by a MediaListAdapter and hands the tapped item to a
 * caller. The layout is inflated and wired once at construction, and setOnItemSelectedListener
 * only forwards the callback to the adapter.
 */
package com.elvalia.gallerylib.ui.view.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import gallery.media.MediaListAdapter
import gallery.media.MediaListItemViewState
import resources.R

class MediaListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.view_gallery_lib_media_list, this, true)
    val recyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerViewMediaList)
    val mediaListAdapter = MediaListAdapter()

    init {
        // Item animations are turned off, so list changes appear without the default animation.
        recyclerView.itemAnimator = null
        recyclerView.adapter = mediaListAdapter
    }

    fun setOnItemSelectedListener(itemSelectedListener: (MediaListItemViewState) -> Unit) {
        mediaListAdapter.onItemClick = itemSelectedListener
    }
}
