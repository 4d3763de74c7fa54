/*
 * Supplies gender choice cards for GenderTypeData items. createViewHolder inflates the row layout
 * and binds it as a TextCardBinding. bindItem then sets the title, styles the card and installs a
 * listener that hands the item back through the delegate's callback. Selection lives in the data,
 * and the card is styled only inside bindItem, so a changed flag shows only once the item is bound
 * again.
 */
package gender.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources5.DrawableIds
import app.resources6.LayoutIds
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.core.AdapterContext
import cosplay.ui.binding.TextCardBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

/**
 * Delegate for selectable gender cards; the card background reflects item.isSelected.
 */
class GenderTypeRowAdapter : AdapterDelegate() {
    override fun getDataClass() = GenderTypeData::class

    override fun getLayoutId() = LayoutIds.row_select_gender_type

    override fun bindViewHolder(holder: BaseViewHolder, item: BaseAdapterData, position: Int) {
        (holder as GenderTypeViewHolder).bind(item as GenderTypeData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // Inflating with attachToParent false leaves it to the list to add the view. The layout
        // must contain the titleText and cardLayout views that TextCardBinding looks up, or bind
        // throws.
        return GenderTypeViewHolder(
            itemBinding = TextCardBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    LayoutIds.row_select_gender_type,
                    parent,
                    false
                )
            ),
            clickListener = clickListener
        )
    }

    inner class GenderTypeViewHolder(
        itemBinding: TextCardBinding,
        val clickListener: ((Any) -> Unit)?
    ) : BaseViewHolder(itemBinding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            val item = data as GenderTypeData
            val binding = this.binding as TextCardBinding

            binding.titleText.text = item.text

            if (item.isSelected) {
                binding.cardLayout.setBackgroundResource(DrawableIds.bg_select_skin_color_enabled)
            } else {
                binding.cardLayout.setBackgroundResource(DrawableIds.bg_select_skin_color_disabled)
            }

            // A new listener is set on every bind so that a recycled holder reports the item it
            // currently shows, not one it displayed earlier.
            binding.root.setOnClickListener(
                GenderTypeClickListener(
                    viewHolder = this,
                    data = item
                )
            )
        }
    }
}
