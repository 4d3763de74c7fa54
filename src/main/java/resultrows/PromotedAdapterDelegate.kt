package resultrows

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlin.reflect.KClass
import resultbinding.RowPromotedInfoBinding
import cosplay.ai.art.generator.R
import app.resources4.StringResources
import app.resources6.DrawableIds

/**
 * Adapter delegate for the promoted row, showing the last section's category and up to four
 * preview images.
 */
class PromotedAdapterDelegate : AdapterDelegate() {

    override fun getDataClass(): KClass<ResultPromotedData> {
        return ResultPromotedData::class
    }

    override fun getLayoutId(): Int {
        return R.layout.row_promoted_info
    }

    /**
     * The casts throw if the adapter pairs this delegate with another holder or data type.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as PromotedViewHolder).bind(data as ResultPromotedData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        listener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // attachToRoot is false because the list adds the row view itself.
        val binding = RowPromotedInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromotedViewHolder(
            binding,
            listener
        )
    }

    class PromotedViewHolder(
        binding: RowPromotedInfoBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        companion object {
            /**
             * The promoted row branch of the shared click listeners (type 0); both the row and
             * its button hand the promoted data to the list's listener.
             */
            const val ITEM_TYPE = 0
        }

        override fun bindItem(data: BaseAdapterData, position: Int) {
            (data as ResultPromotedData)

            with(binding as RowPromotedInfoBinding) {
                // A null last section gives an empty category in the formatted text.
                tvSection.text = root.context.getString(StringResources.create_avatar_more, (data.lastSection?.category ?: ""))

                // Each preview slot reads one index; with fewer than four items the later slots
                // are given an empty url so they do not keep what they last showed.
                data.lastItemData.getOrNull(0).let { itemData ->
                    image1.setUrlImage(
                        itemData?.url ?: "",
                        DrawableIds.bg_image_place_holder_10,
                        10
                    )
                }

                data.lastItemData.getOrNull(1).let { itemData ->
                    image2.setUrlImage(
                        itemData?.url ?: "",
                        DrawableIds.bg_image_place_holder_10,
                        10
                    )
                }

                data.lastItemData.getOrNull(2).let { itemData ->
                    image3.setUrlImage(
                        itemData?.url ?: "",
                        DrawableIds.bg_image_place_holder_10,
                        10
                    )
                }

                data.lastItemData.getOrNull(3).let { itemData ->
                    image4.setUrlImage(
                        itemData?.url ?: "",
                        DrawableIds.bg_image_place_holder_10,
                        10
                    )
                }

                // The button and the rest of the row both hand this holder's data to the list's
                // listener.
                tvButton.setOnClickListener { listener?.invoke(data) }
                // Taps on the row outside the button go to the adapter listener with the promoted
                // data.
                root.setOnClickListener { listener?.invoke(data) }
            }
        }
    }
}
