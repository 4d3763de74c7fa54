/*
 * Registers ResultInfoData with the row_section_result_info layout and builds its holder from the
 * inflated binding plus the adapter's listener. Binding only casts the data, so the row shows what
 * the layout itself holds and sets no click handling.
 */
package resultrows

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultInfoData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlin.reflect.KClass
import resultbinding.RowSectionResultInfoBinding
import cosplay.ai.art.generator.R

class ResultInfoAdapterDelegate : AdapterDelegate() {


    override fun getDataClass(): KClass<ResultInfoData> {
        return ResultInfoData::class
    }

    override fun getLayoutId(): Int {
        return R.layout.row_section_result_info
    }

    /**
     * Both casts are unchecked: a holder or data item of another type throws ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as ResultInfoViewHolder).bind(data as ResultInfoData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        listener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // Inflated without attaching to the parent, which only supplies layout parameters.
        val binding = RowSectionResultInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultInfoViewHolder(
            binding,
            listener
        )
    }

    class ResultInfoViewHolder(
        binding: RowSectionResultInfoBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            (data as ResultInfoData)
        }
    }
}
