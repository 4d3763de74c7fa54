package ui.adapter.core

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

/** Rows are the same item when class and id match, and unchanged when they are equal. */
object DataDiffCallback : DiffUtil.ItemCallback<BaseAdapterData>() {
    override fun areItemsTheSame(oldItem: BaseAdapterData, newItem: BaseAdapterData) =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseAdapterData, newItem: BaseAdapterData) = oldItem == newItem
}
