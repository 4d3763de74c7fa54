/*
 * Turns BottomSheetGridSelectorData items into image-and-name rows for an AdapterDelegate-based
 * adapter. getDataClass declares the data type this delegate serves. createViewHolder inflates an
 * AvatarRowBinding and hands the row the adapter's click listener. bindViewHolder casts the holder
 * back and passes the work to bindItem. That cast depends on the holder having been made by
 * createViewHolder.
 */
package cosplay.ai.uimodule.bottomsheetgrid

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.panel.AvatarRowBinding
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridSelectorData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass
import app.resources6.DrawableIds
import app.resources6.LayoutIds

class BottomSheetGridItemDelegate :
    AdapterDelegate() {
    override fun getLayoutId(): Int =
        LayoutIds.row_result_bottom_sheet_image

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        itemClickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // attachToParent is false, so the parent is used only for layout parameters and the
        // recycler attaches the row itself.
        return BottomSheetGridItemViewHolder(
            AvatarRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            itemClickListener
        )
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        (holder as BottomSheetGridItemViewHolder).bindItem(data, position)
    }

    override fun getDataClass(): KClass<BottomSheetGridSelectorData> =
        BottomSheetGridSelectorData::class

    class BottomSheetGridItemViewHolder(
        binding: AvatarRowBinding,
        val itemClickListener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // This cast makes data a BottomSheetGridSelectorData for the rest of the method; any
            // other type throws ClassCastException here.
            data as BottomSheetGridSelectorData
            // The image is loaded only when both baseUrl and sample are non-null; otherwise the
            // image view shows the placeholder.
            (binding as AvatarRowBinding).avatarImage.setImageResource(DrawableIds.bg_image_place_holder_12)
            data.bottomSheetGridItemUIData.baseUrl?.let { baseUrl ->
                val url = data.bottomSheetGridItemUIData.sample
                url?.let {
                    // The URL is plain concatenation, so baseUrl must end with any needed
                    // separator: baseUrl "b/" with sample "s.png" gives "b/s.png", but baseUrl "b"
                    // gives "bs.png".
                    val imageUrl = "$baseUrl$it"
                    (binding as AvatarRowBinding).avatarImage.setUrlImage(
                        imageUrl,
                        DrawableIds.bg_image_place_holder_12,
                        12
                    )
                }
            }
            (binding as AvatarRowBinding).nameText.text = data.bottomSheetGridItemUIData.name
            (binding as AvatarRowBinding).rootLayout.setOnClickListener { itemClickListener?.invoke(data) }

        }



    }

}
