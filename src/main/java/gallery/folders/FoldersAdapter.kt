/*
 * Shows gallery folders as RecyclerView rows, each with a preview image loaded by Glide and the
 * folder name. onCreateViewHolder inflates a row and gives it the adapter's current onItemClick.
 * onBindViewHolder stores the row's item in the holder and fills in its views. A click reports
 * whichever item the holder was last bound to.
 */
package gallery.folders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import resources.R

internal class FoldersAdapter : RecyclerView.Adapter<FoldersAdapter.FolderViewHolder>() {

    internal class FolderViewHolder(
        v: View,
        private val onItemClick: ((FoldersListItemViewState) -> Unit)?
    ) :
        RecyclerView.ViewHolder(v) {

        companion object {
            const val defaultPosition = 0
        }

        val imagePreview: ImageView = v.findViewById(R.id.imageViewPreview)
        val nameText: TextView = v.findViewById(R.id.textViewFolderItemName)
        /**
         * Set on every bind; while it is null, clicks are ignored.
         */
        var viewState: FoldersListItemViewState? = null

        init {
            v.setOnClickListener {
                viewState?.let {
                    onItemClick?.invoke(it)
                }
            }
        }
    }

    val items = arrayListOf<FoldersListItemViewState>()

    /**
     * Each holder captures this when it is created, so assigning it later leaves existing holders
     * with the old callback.
     */
    var onItemClick: ((FoldersListItemViewState) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        val item = items[position]
        holder.viewState = item

        // The preview is requested at 300 by 300 pixels rather than at the ImageView's measured
        // size.
        Glide.with(holder.imagePreview)
            .load(item.folderItem.previewFileUri)
            .override(300, 300)
            .centerInside()
            .into(holder.imagePreview)

        holder.nameText.text = item.folderItem.folderName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.view_gallery_lib_folders_item, parent, false), onItemClick
        )
    }

}
