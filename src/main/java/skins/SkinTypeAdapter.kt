package skins

import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeData
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeHeaderData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ui.binding.RowStepHeaderBinding
import databinding.RowSelectSkinTypeBinding
import resources.R
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.RowAdapter
import ui.adapter.core.AdapterContext

/** The skin step's grid: a header, then one swatch per skin tone; a tapped swatch goes to the listener. */
class SkinTypeAdapter(listener: ((Any) -> Unit)?) :
    RowAdapter(listener, listOf(SkinTypeHeaderDelegate(), SkinTypeDelegate())) {

    /** Marks the given swatch as the only chosen one. */
    fun changeSelection(item: SkinTypeData) {
        submitList(currentList.map { if (it is SkinTypeData) it.copy(isSelected = it.id == item.id) else it })
    }
}

class SkinTypeHeaderDelegate : AdapterDelegate() {
    override fun getDataClass() = SkinTypeHeaderData::class
    override fun getLayoutId() = R.layout.row_step_header

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickListener: ((Any) -> Unit)?): BaseViewHolder =
        object : BaseViewHolder(RowStepHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)) {
            override fun bindItem(data: BaseAdapterData, position: Int) {
                (binding as RowStepHeaderBinding).headerText.text = (data as SkinTypeHeaderData).header
            }
        }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) = holder.bind(data, position)
}

class SkinTypeDelegate : AdapterDelegate() {
    override fun getDataClass() = SkinTypeData::class
    override fun getLayoutId() = R.layout.row_select_skin_type

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickListener: ((Any) -> Unit)?): BaseViewHolder =
        object : BaseViewHolder(RowSelectSkinTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            override fun bindItem(data: BaseAdapterData, position: Int) {
                data as SkinTypeData
                (binding as RowSelectSkinTypeBinding).image.apply {
                    setImageResource(data.resourceId)
                    isSelected = data.isSelected
                    setOnClickListener { clickListener?.invoke(data) }
                }
            }
        }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) = holder.bind(data, position)
}
