/*
 * Renders history section header rows in a delegate-based list adapter. The adapter routes
 * HistorySectionData items here by data class, asks createViewHolder to inflate the row binding,
 * and then calls bindViewHolder, which hands the item to the inner holder to set the header text.
 */
package historyadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.core.AdapterContext
import cosplay.ai.aiavatars.history.HistoryLayouts
import cosplay.ai.aiavatars.history.adapter.section.HistorySectionData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import databinding.RowHistorySectionBinding
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HistorySectionDelegate : AdapterDelegate() {

    init {
        // Stable ids are switched on for this delegate's rows.
        hasStableIds = true
    }

    override fun getLayoutId(): Int = HistoryLayouts.row_history_section

    /**
     * The adapter matches items to this delegate by this class, so only HistorySectionData should
     * reach bindViewHolder.
     */
    override fun getDataClass(): KClass<out BaseAdapterData> = HistorySectionData::class

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        // The cast assumes the holder came from this delegate's createViewHolder.
        val historySectionViewHolder = holder as HistorySectionViewHolder
        historySectionViewHolder.bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The row is inflated with parent for layout params but not attached (false), as a
        // RecyclerView requires.
        val _binding = RowHistorySectionBinding.inflate(layoutInflater, parent, false)

        return HistorySectionViewHolder(_binding, clickListener)
    }

    inner class HistorySectionViewHolder(
        binding: RowHistorySectionBinding,
        val clickListener: ((Any) -> Unit)?
    ) :
        BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            val _bindingT = binding as RowHistorySectionBinding
            // textResource is used as a string resource id, not literal text.
            _bindingT.tvSectionAiAvatar.setText((data as HistorySectionData).textResource)
        }

    }


}
