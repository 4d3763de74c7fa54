/*
 * Adapter delegate for SkinTypeHeaderData rows. It names the data class and layout it serves,
 * creates holders from a RowStepHeaderBinding, and forwards binding to the holder, whose bind
 * writes the header text.
 */
package ui.skinselect

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources6.LayoutIds as RowLayoutIds
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeHeaderData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ui.binding.RowStepHeaderBinding
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class SkinTypeHeaderDelegate :
    AdapterDelegate() {

    inner class SkinTypeHeaderViewHolder(
        binding: RowStepHeaderBinding,
        val onClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // Both casts assume the holder only receives SkinTypeHeaderData and was built with a
            // RowStepHeaderBinding; anything else throws ClassCastException.
            val skinAdapterData = data as SkinTypeHeaderData
            val viewBinding = binding as RowStepHeaderBinding
            viewBinding.headerText.setText(skinAdapterData.header)
        }
    }

    override fun getDataClass(): KClass<SkinTypeHeaderData> {
        return SkinTypeHeaderData::class
    }

    override fun getLayoutId(): Int {
        return RowLayoutIds.row_step_header
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onClick: ((Any) -> Unit)?
    ): SkinTypeHeaderViewHolder {
        // The holder is built from the generated RowStepHeaderBinding rather than by inflating
        // getLayoutRes directly.
        val binding = RowStepHeaderBinding.inflate(LayoutInflater.from(parent.context), parent)
        return SkinTypeHeaderViewHolder(binding, onClick)
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        holder.bind(data, position)
    }
}
