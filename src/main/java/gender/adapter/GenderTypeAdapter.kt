package gender.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeData
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeHeaderData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ui.binding.RowStepHeaderBinding
import databinding.RowSelectGenderTypeBinding
import resources.R
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.RowAdapter
import ui.adapter.core.AdapterContext

/** The gender step's list: a header, then one row per gender; a tapped row goes to the listener. */
class GenderTypeAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(GenderTypeHeaderDelegate(), GenderTypeDelegate())) {

    /** Marks the given row as the only chosen one. */
    fun updateSelectedItem(item: GenderTypeData) {
        submitList(currentList.map { if (it is GenderTypeData) GenderTypeData(it.id, it.text, it.id == item.id) else it })
    }
}

class GenderTypeHeaderDelegate : AdapterDelegate() {
    override fun getDataClass() = GenderTypeHeaderData::class
    override fun getLayoutId() = R.layout.row_step_header

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickListener: ((Any) -> Unit)?): BaseViewHolder =
        object : BaseViewHolder(RowStepHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)) {
            override fun bindItem(data: BaseAdapterData, position: Int) {
                (binding as RowStepHeaderBinding).headerText.text = (data as GenderTypeHeaderData).header
            }
        }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) = holder.bind(data, position)
}

class GenderTypeDelegate : AdapterDelegate() {
    override fun getDataClass() = GenderTypeData::class
    override fun getLayoutId() = R.layout.row_select_gender_type

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickListener: ((Any) -> Unit)?): BaseViewHolder =
        object : BaseViewHolder(RowSelectGenderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            override fun bindItem(data: BaseAdapterData, position: Int) {
                data as GenderTypeData
                (binding as RowSelectGenderTypeBinding).genderTv.apply {
                    text = data.text
                    isSelected = data.isSelected
                    setOnClickListener { clickListener?.invoke(data) }
                }
            }
        }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) = holder.bind(data, position)
}
