/*
 * Binds a grid card for Home4GridData in one of two looks: a blurred image with a "see all"
 * footer, or a plain tile with a name, a pro icon and a new tag. The delegate inflates
 * TaggedCardBinding and creates ViewHolder. On each bind, bindItem sets the visibility of every
 * view, and a sticker pass then adjusts the divider, the name and the background. Taps go through
 * Home4GridClickListener.
 */
package home.grid

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import blur.BlurBitmapTransformation
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.visible
import app.ui.binding2.TaggedCardBinding
import kotlin.reflect.KClass
import ui.adapter.core.AdapterContext
import app.resources.StringResources
import app.resources6.DrawableIds

class Home4GridAdapter : AdapterDelegate() {

    override fun getDataClass(): KClass<Home4GridData> = Home4GridData::class
    override fun getLayoutId(): Int = cosplay.ai.home.HomeLayouts.row_home_ai_effect_image_no_space

    /**
     * The cast is unchecked, so the holder must come from createViewHolder below; any other holder
     * type throws a ClassCastException.
     */
    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        (holder as ViewHolder).bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder {

        // attachToRoot is false because the list adds the item view itself, and parent only
        // supplies the layout params.
        val binding = TaggedCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, onItemClick)
    }

    /**
     * onItemClick is public so Home4GridClickListener can read it when a tap happens; when it is
     * null, taps do nothing.
     */
    class ViewHolder(
        binding: TaggedCardBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // This smart-casts data for the rest of the method, and any other data type throws
            // here.
            data as Home4GridData
            with(binding as TaggedCardBinding) {

                val isBlurry = data.isBlurry

                val url = data.url
                val deeplink = data.deeplink

                // Sticker items are shown without shadow, type text and placeholder background
                val isSticker = deeplink?.collection?.let { it.contains("sticker", false) } ?: false


                // Blurry items go through Glide, blurred first and then rounded to 12 dp corners.
                // The same placeholder drawable is shown on error.
                if (isBlurry) {
                    val multi = MultiTransformation(
                        BlurBitmapTransformation(null),
                        RoundedCorners(12.dpToPx())
                    )

                    Glide.with(root.context)
                        .load(url)
                        .placeholder(DrawableIds.bg_image_place_holder_12)
                        .error(DrawableIds.bg_image_place_holder_12)
                        .apply(
                            RequestOptions()
                                .transform(multi)
                        ).into(avatarImage)

                    iconImage.gone()
                    tagView.gone()

                    // invisible keeps the name's space in the layout while the footer shows the
                    // see-all label and a count, such as "+8" when totalCount is 8.
                    nameText.invisible()
                    footerLayout.visible()
                    val seeAllLabel = root.context.getString(StringResources.see_all)
                    subtitleText.text = seeAllLabel
                    countText.text = "+${data.totalCount}"

                } else {
                    // Each view the blurry branch changes is reset here, because a recycled holder
                    // may last have shown a blurry item.
                    nameText.visible()
                    if (url != null) {
                        // Stickers get a transparent placeholder instead of the card placeholder
                        // drawable.
                        avatarImage.setUrlImage(
                            url,
                            if (isSticker) {
                                app.resources6.ColorIds.transparent
                            } else {
                                cosplay.ai.home.HomeDrawables.bg_image_place_holder_12
                            },
                            12
                        )
                    }

                    if (data.isPro) {
                        iconImage.visible()
                    } else {
                        iconImage.gone()
                    }

                    nameText.text = data.text

                    if (data.isNew) {
                        tagView.visible()
                    } else {
                        tagView.gone()
                    }

                    footerLayout.gone()
                }

                // This pass runs after both branches and overrides them for stickers, so nameText
                // ends up gone even when the blurry branch made it invisible. The isBlurry check
                // keeps the name of a blurry non-sticker item invisible.
                if (isSticker) {
                    divider.gone()
                    nameText.gone()
                    contentLayout.setBackgroundResource(app.resources6.ColorIds.transparent)
                } else {
                    divider.visible()
                    if (!isBlurry) nameText.visible()
                    contentLayout.setBackgroundResource(cosplay.ai.home.HomeDrawables.bg_image_place_holder_12)
                }

                // A new listener is set on each bind, so a tap reports the data most recently
                // bound to this holder.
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
