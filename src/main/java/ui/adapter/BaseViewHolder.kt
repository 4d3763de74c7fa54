/*
 * The binding's root becomes the item view, bind forwards to the subclass's bindItem, and onAttach
 * and onDetach are empty hooks for subclasses.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: BaseAdapterData, position: Int) {
        bindItem(data, position)
    }

    abstract fun bindItem(data: BaseAdapterData, position: Int)

    open fun onAttach() {
    }

    open fun onDetach() {
    }
}
