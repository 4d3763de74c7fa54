package home.grid

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import blur.BlurBitmapTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.visible
import databinding.Home4GridBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlin.reflect.KClass
import kotlin.text.p_2
import ui.adapter.core.AdapterContext
import app.resources.StringResources
import app.resources6.DrawableIds

class Home4GridAdapter : AdapterDelegate<Home4GridData, Home4GridAdapter.ViewHolder>() {

    override fun getModelClass(): KClass<Home4GridData> = Home4GridData::class
    override fun getLayoutRes(): Int = cosplay.ai.home.HomeLayouts.row_home_ai_effect_image_no_space

    override fun bindViewHolder(
        holder: ViewHolder,
        data: Home4GridData,
        position: Int
    ) {
        holder.bindData(data, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?
    ): ViewHolder {

        val binding = Home4GridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, onItemClick)
    }

    class ViewHolder(
        binding: Home4GridBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder<Home4GridData>(binding) {

        override fun bind(data: Home4GridData, position: Int) {
            with(binding as Home4GridBinding) {

                val isBlurry = data.isBlurry

                val url = data.url
                val deeplink = data.deeplink

                // Sticker items are shown without shadow, type text and placeholder background
                val isSticker = deeplink?.collection?.let { p_2.p(it, "sticker", false) } ?: false


                // A blurred cell acts as a "see all" tile showing the total count, so pro and new
                // markers are hidden.
                if (isBlurry) {
                    val multi = MultiTransformation(
                        BlurBitmapTransformation(null),
                        RoundedCornersTransformation(12.dpToPx())
                    )

                    // Blur runs before the 12dp corner rounding, so the rounded edges stay sharp
                    // instead of being blurred out.
                    Glide.with(root.context)
                        .load(url)
                        .placeholder(DrawableIds.bg_image_place_holder_12)
                        .error(DrawableIds.bg_image_place_holder_12)
                        .apply(
                            RequestOptions()
                                .transform(multi)
                        ).into(image)

                    proImage.gone()
                    tagView.gone()

                    // Invisible rather than gone keeps the label's space so the layout does not
                    // shift under the see-all overlay.
                    typeText.invisible()
                    seeAllTextHolder.visible()
                    val seeAllLabel = root.context.getString(StringResources.see_all)
                    seeAllText.text = seeAllLabel
                    // With a totalCount of 8 the tile reads "+8".
                    countText.text = "+${data.totalCount}"

                } else {
                    typeText.visible()
                    // A null url leaves the previous image in place, which a recycled holder may
                    // still show.
                    if (url != null) {
                        image.setUrlImage(
                            url,
                            false,
                            if (isSticker) {
                                app.resources6.ColorIds.transparent
                            } else {
                                cosplay.ai.home.HomeDrawables.bg_image_place_holder_12
                            },
                            12
                        )
                    }

                    if (data.isPro) {
                        proImage.visible()
                    } else {
                        proImage.gone()
                    }

                    typeText.text = data.text

                    if (data.isNew) {
                        tagView.visible()
                    } else {
                        tagView.gone()
                    }

                    seeAllTextHolder.gone()
                }

                // This runs after both branches, so for stickers it overrides the typeText
                // visibility set above, even on a blurred cell.
                if (isSticker) {
                    shadow.gone()
                    typeText.gone()
                    background.setBackgroundResource(app.resources6.ColorIds.transparent)
                } else {
                    shadow.visible()
                    typeText.visible()
                    background.setBackgroundResource(cosplay.ai.home.HomeDrawables.bg_image_place_holder_12)
                }

                // The listener is replaced on each bind so a recycled view reports the data it now
                // shows.
                root.setOnClickListener(
                    Home4GridClickListener(
                        this@ViewHolder,
                        data
                    )
                )
            }
        }
    }
}
