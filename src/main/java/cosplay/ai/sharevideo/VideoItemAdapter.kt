/*
 * Adapter that shows each slide's image file as a square, center-cropped Glide thumbnail and dims
 * all but the selected one. Nothing is selected at first (NO_POSITION). A tap or long press stores
 * the holder's current position, redraws every row and then calls the argument-less callback, so
 * listeners read selectedPosition. The list reference is set once at construction.
 */
package cosplay.ai.sharevideo

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File

/**
 * The strip of slide thumbnails. A tap selects a slide and calls onItemClick; a long press
 * calls onLongPress.
 */
class VideoItemAdapter(private val items: List<Slide>) : RecyclerView.Adapter<VideoItemAdapter.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    var selectedPosition = RecyclerView.NO_POSITION

    var onItemClick: () -> Unit = SlideAdapterSelectionChange

    var onLongPress: () -> Unit = SlideAdapterOnLongPress

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 64 dp in pixels, so at density 3.0 each thumbnail is 192 by 192 px.
        val size = (parent.resources.displayMetrics.density * 64).toInt()
        return Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(size, size)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(File(items[position].image.path)).into(holder.image)
        holder.image.isSelected = position == selectedPosition
        holder.image.alpha = if (position == selectedPosition) 1f else 0.6f
        holder.image.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onItemClick()
        }
        holder.image.setOnLongClickListener {
            selectedPosition = holder.bindingAdapterPosition
            notifyDataSetChanged()
            onLongPress()
            true
        }
    }
}
