/*
 * Renders one share option row in a list. The delegate tells the adapter which item class and
 * layout it handles, inflates an IconLabelBinding for each row and hands it to the nested holder.
 * On binding, the holder reads the item's BottomSheetShareType to set the icon, the label, and a
 * text color, icon tint and background chosen by subtype. It then makes the whole row report the
 * item through onItemClick. The click callback is passed in at creation and kept by the holder, so
 * every row from one delegate reports to the same function.
 */
package cosplay.ai.uimodule.bottomsheetshare

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ui.adapter.core.AdapterContext
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareItemData
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareType
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.panel.IconLabelBinding
import kotlin.reflect.KClass
import app.resources6.ColorIds
import app.resources6.DrawableIds
import app.resources6.LayoutIds

class BottomSheetShareDelegate : AdapterDelegate() {

    /**
     * The casts in bindViewHolder and bindItem assume that every item reaching this delegate is of
     * this class.
     */
    override fun getDataClass(): KClass<BottomSheetShareItemData> {
        return BottomSheetShareItemData::class
    }

    override fun getLayoutId(): Int {
        return LayoutIds.row_bottom_sheet_share_item
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: BaseAdapterData, position: Int) {
        (holder as BottomSheetShareViewHolder).bind(item as BottomSheetShareItemData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        parentAdapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder {
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = IconLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BottomSheetShareViewHolder(binding, onItemClick)
    }

    class BottomSheetShareViewHolder(binding: IconLabelBinding, val onItemClick: ((Any) -> Unit)?) :
        BaseViewHolder(binding) {

        override fun bindItem(item: BaseAdapterData, position: Int) {
            val bottomSheetShareItem = item as BottomSheetShareItemData
            (binding as IconLabelBinding).apply {
                // Shows the icon when a resource is given, hides it otherwise
                val icon: Int? = bottomSheetShareItem.bottomSheetShareType.icon
                icon?.let {
                    iconImage.setImageResource(it)
                    iconImage.show()
                } ?: iconImage.hide()

                // text is a string resource id, so the setText(Int) overload resolves it.
                labelText.setText(bottomSheetShareItem.bottomSheetShareType.text)

                // Both branches set the same three properties, so a recycled row that last showed
                // the other subtype never keeps its colors or background.
                when (bottomSheetShareItem.bottomSheetShareType) {
                    is BottomSheetShareType.General -> {
                        labelText.setTextColor(
                            ContextCompat.getColor(rootLayout.context, ColorIds.colorAntiVariant)
                        )
                        // SRC_IN recolors only the icon's opaque pixels, replacing the drawable's
                        // own colors with the label color.
                        iconImage.setColorFilter(
                            ContextCompat.getColor(rootLayout.context, ColorIds.colorAntiVariant),
                            PorterDuff.Mode.SRC_IN
                        )
                        contentLayout.setBackgroundResource(DrawableIds.bg_color_surface_inverse_100)
                    }

                    is BottomSheetShareType.WhatsApp -> {
                        labelText.setTextColor(
                            ContextCompat.getColor(rootLayout.context, ColorIds.whiteStatic)
                        )
                        iconImage.setColorFilter(
                            ContextCompat.getColor(rootLayout.context, ColorIds.whiteStatic),
                            PorterDuff.Mode.SRC_IN
                        )
                        contentLayout.setBackgroundResource(DrawableIds.bg_add_to_whatsapp)
                    }
                }

                // The listener is replaced on each bind, so a reused row reports its current item
                // and not the one it held before. The callback receives the whole item data, not
                // just its type.
                rootLayout.setOnClickListener {
                    onItemClick?.invoke(bottomSheetShareItem)
                }
            }
        }
    }
}
