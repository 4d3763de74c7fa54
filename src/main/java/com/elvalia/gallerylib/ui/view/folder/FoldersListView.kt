/*
 * Drop-down folder list that slides its RecyclerView down from above the view to show it and back
 * up to hide it. setFolderItems drives both visibility and contents from one view state.
 * onSizeChanged records the height used as the hidden offset. Both read isShowing, so a resize
 * while hidden keeps the list off-screen. Item clicks reach the callback set through
 * setOnItemSelectedListener.
 */
package com.elvalia.gallerylib.ui.view.folder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import gallery.folders.FoldersAdapter
import gallery.folders.FoldersListItemViewState
import gallery.folders.FoldersListViewState
import resources.R

internal class FoldersListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Last measured height, used as the hidden translation. It is zero until the first size
     * change, so hiding before then animates to 0.
     */
    private var offsetHeight: Int = 0

    private var isShowing: Boolean = false

    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.view_gallery_lib_folders, this, true)

    private val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerViewFolders)
    private val adapter = FoldersAdapter()

    init {
        recyclerView.adapter = adapter
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        offsetHeight = height
        // Keeps a hidden list fully above the view after a resize; for example, a height of 600
        // places it at -600.
        if (!isShowing) recyclerView.translationY = -height.toFloat()
    }

    fun setFolderItems(viewState: FoldersListViewState) {
        isShowing = viewState.isShowing
        if (viewState.isShowing) {
            recyclerView.animate().translationY(0f)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator()).start()
        } else {
            recyclerView.animate().translationY(-offsetHeight.toFloat())
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator()).start()
        }

        adapter.items.also { list ->
            val customList = viewState.items
            list.clear()
            list.addAll(customList)
        }
        // The whole list is replaced, so a full refresh is used instead of item-level
        // notifications.
        adapter.notifyDataSetChanged()
    }

    fun setOnItemSelectedListener(itemSelectedListener: (FoldersListItemViewState) -> Unit) {
        adapter.onItemClick = itemSelectedListener
    }
}
