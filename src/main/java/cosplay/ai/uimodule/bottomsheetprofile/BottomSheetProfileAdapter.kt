/*
 * Adapts BottomSheetProfileSelectorData items to rows of the profile bottom sheet.
 * createViewHolder inflates the row binding and hands it to a private view holder, along with the
 * click listener. bindViewHolder casts the holder and item and passes them on for binding. Each
 * bound row shows a selected or unselected marker based on isSelected, the item text, and a
 * circle-cropped image loaded from imageUrl.
 */
package cosplay.ai.uimodule.bottomsheetprofile

import android.view.LayoutInflater
import android.view.ViewGroup
import ui.adapter.core.AdapterContext
import com.bumptech.glide.Glide
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import app.ui.panel.ImageButtonRowBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass
import app.resources6.DrawableIds
import app.resources6.LayoutIds

class BottomSheetProfileAdapter : AdapterDelegate() {
    override fun getDataClass(): KClass<BottomSheetProfileSelectorData> = BottomSheetProfileSelectorData::class

    override fun getLayoutId(): Int = LayoutIds.row_item_bottom_sheet_profile_dialog

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        listener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing false gives the row the parent's layout params without attaching it to the
        // parent here.
        val binding = ImageButtonRowBinding.inflate(layoutInflater, parent, false)

        return BottomSheetProfileViewHolder(binding, listener)
    }

    override fun bindViewHolder(
        viewHolder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int,
    ) {
        // Both casts throw ClassCastException if this delegate is handed a holder or item of
        // another type.
        val holder = viewHolder as BottomSheetProfileViewHolder
        val item = data as BottomSheetProfileSelectorData
        holder.bind(item, position)
    }

    private class BottomSheetProfileViewHolder(
        binding: ImageButtonRowBinding,
        private val onItemClick: ((Any) -> Unit)?,
    ) :
        BaseViewHolder(binding) {

        override fun bindItem(item: BaseAdapterData, position: Int) {
            val itemF = item as BottomSheetProfileSelectorData
            val binding = this.binding as ImageButtonRowBinding

            if (itemF.isSelected) {
                binding.actionIcon.setImageResource(DrawableIds.ic_selected_style)
            } else {
                binding.actionIcon.setImageResource(DrawableIds.ic_selectednot_style_profile)
            }

            binding.labelText.text = itemF.text
            // If loading imageUrl fails, ic_profile is shown instead; circleCrop clips the loaded
            // image to a circle.
            Glide.with(binding.rootLayout.context)
                .load(itemF.imageUrl)
                .error(DrawableIds.ic_profile)
                .circleCrop()
                .into(binding.iconImage)

            // The listener is set again on every bind, so a reused row reports the item it shows
            // now, not an earlier one.
            binding.rootLayout.setOnClickListener {
                onItemClick?.invoke(itemF)
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
