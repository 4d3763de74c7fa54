/*
 * Drives a RecyclerView by handing each item to the first AdapterDelegate in rowTypes whose data
 * class matches it. An item's view type is that delegate's layout id, and onCreateViewHolder maps
 * the id back to a delegate, so each delegate needs a distinct layout id. Items are diffed through
 * DataDiffCallback when a new list is submitted.
 */
package ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.core.AdapterContext
import ui.adapter.core.DataDiffCallback

abstract class RowAdapter(
    val listener: ((Any) -> Unit)?,
    val rowTypes: List<AdapterDelegate>
) : ListAdapter<BaseAdapterData, RecyclerView.ViewHolder>(DataDiffCallback),
    AdapterContext {


    /**
     * An item that no delegate accepts throws RuntimeException, and when data classes overlap, the
     * order of rowTypes decides.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getItem(position)
        return rowTypes.firstOrNull { it.getDataClass().isInstance(data) }?.getLayoutId()
            ?: throw RuntimeException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as BaseViewHolder
        val data = getItem(position)
        rowTypes.firstOrNull { it.getDataClass().isInstance(data) }
            ?.bindViewHolder(
                holder,
                getItem(position),
                position
            )
            ?: throw RuntimeException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = rowTypes.firstOrNull { it.getLayoutId() == viewType }
            ?: throw RuntimeException()
        return row.createViewHolder(parent, this, listener)
    }

    /**
     * Every holder must be a BaseViewHolder or the cast throws, and the hook runs after the base
     * call.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseViewHolder
        super.onViewAttachedToWindow(viewHolder)
        viewHolder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseViewHolder
        super.onViewDetachedFromWindow(viewHolder)
        viewHolder.onDetach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val holder = holder as BaseViewHolder
    }
}
