/*
 * Renders image banner rows for an adapter that picks a delegate by data class. createViewHolder
 * inflates the row and wraps the adapter's interaction callback in a BannerImageViewHolder.
 * bindViewHolder casts the pair and passes the data to the holder. bindItem fills in the image,
 * title and description, and installs a click listener that reports the row's data back through
 * that callback.
 */
package home.banner

import android.view.ViewGroup
import android.view.LayoutInflater
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.adapter.aiavatar.HomeBannerImageData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import app.resources6.DrawableIds
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.ImageBannerRowBinding

/**
 * Adapter delegate that shows a [HomeBannerImageData] row with its image, header and text.
 */
internal class BannerImageDelegate : AdapterDelegate() {

    override fun getDataClass() = HomeBannerImageData::class

    override fun getLayoutId() = HomeLayouts.row_home_ai_avatar_image

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        // Both casts rely on the adapter sending only HomeBannerImageData, the type getDataClass
        // declares, to holders this delegate created. Any other pair throws ClassCastException.
        val bannerImageViewHolder = holder as BannerImageViewHolder
        val bannerImageData = data as HomeBannerImageData
        bannerImageViewHolder.bind(bannerImageData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        interaction: ((Any) -> Unit)?
    ): BaseViewHolder {
        // Inflating with attachToRoot false leaves adding the view to the parent to the adapter.
        val view = LayoutInflater.from(parent.context)
            .inflate(HomeLayouts.row_home_ai_avatar_image, parent, false)
        return BannerImageViewHolder(ImageBannerRowBinding.bind(view), interaction)
    }

    internal inner class BannerImageViewHolder(
        binding: ImageBannerRowBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            val dataModel = data as HomeBannerImageData
            // The image loads only when url is non-null, while the title, description and click
            // listener are set on every bind.
            dataModel.url?.let { url ->
                (binding as ImageBannerRowBinding).avatarImage.setUrlImage(
                    url,
                    DrawableIds.bg_image_place_holder_12,
                    12
                )
            }
            (binding as ImageBannerRowBinding).root.setOnClickListener(BannerImageClickListener(this, dataModel))
            (binding as ImageBannerRowBinding).nameText.text = dataModel.title
            (binding as ImageBannerRowBinding).descriptionText.text = dataModel.exp
        }
    }
}
