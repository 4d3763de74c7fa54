/*
 * Supplies header rows for GenderTypeHeaderData items. The delegate inflates a
 * RowStepHeaderBinding and wraps it in a holder, and bindItem writes the item's header string into
 * headerText. The click callback is stored on the holder but never attached to a view here, so
 * header rows do not react to taps.
 */
package gender.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeHeaderData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import app.resources6.LayoutIds
import ui.adapter.core.AdapterContext
import cosplay.ui.binding.RowStepHeaderBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class GenderTypeHeaderAdapter : AdapterDelegate() {

    init {
        hasStableIds = true
    }

    override fun getDataClass() = GenderTypeHeaderData::class

    override fun getLayoutId(): Int {
        return LayoutIds.row_step_header
    }

    /**
     * Both casts assume that only GenderTypeHeaderData, the type named by getDataClass, reaches
     * this delegate with its own holder; any other pairing throws ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: BaseAdapterData, position: Int) {
        (holder as GenderTypeHeaderViewHolder).bind(item as GenderTypeHeaderData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding = RowStepHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        return GenderTypeHeaderViewHolder(binding, clickListener)
    }

    inner class GenderTypeHeaderViewHolder(
        itemBinding: RowStepHeaderBinding,
        val clickListener: ((Any) -> Unit)?
    ) : BaseViewHolder(itemBinding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            val item = data as GenderTypeHeaderData
            val binding = this.binding as RowStepHeaderBinding

            binding.headerText.text = item.header
        }
    }
}
