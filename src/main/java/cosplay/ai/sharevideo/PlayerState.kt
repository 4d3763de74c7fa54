/*
 * Adapter that lists transitions by name as plain padded TextViews and tracks one selected
 * position, starting at 0. A tap or long press moves the selection, redraws every row and then
 * calls onClick or onLongClick. Those callbacks take no arguments, so callers read
 * selectedPosition and items themselves. Setting items also redraws everything but leaves
 * selectedPosition as it was.
 */
package cosplay.ai.sharevideo

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.videomaker.gles.transition.Transition

/**
 * The list of transitions to choose from, by name. A tap selects one and calls onClick; a long
 * press selects it and calls onLongClick.
 */
class PlayerState(items: List<Transition>) : RecyclerView.Adapter<PlayerState.Holder>() {
    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    var items: List<Transition> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedPosition = 0

    var onClick: () -> Unit = TransitionsAdapterSelectionChange

    var onLongClick: () -> Unit = TransitionsAdapterOnLongPressed

    fun select(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // 12 dp converted to pixels, so at density 2.0 each side gets 24 px.
        val padding = (parent.resources.displayMetrics.density * 12).toInt()
        return Holder(TextView(parent.context).apply { setPadding(padding, padding, padding, padding) })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.label.text = items[position].name
        holder.label.isSelected = position == selectedPosition
        holder.label.alpha = if (position == selectedPosition) 1f else 0.6f
        holder.label.setOnClickListener {
            // The position is read at tap time, so it stays correct after rows move since binding.
            select(holder.bindingAdapterPosition)
            onClick()
        }
        holder.label.setOnLongClickListener {
            select(holder.bindingAdapterPosition)
            onLongClick()
            true
        }
    }
}
