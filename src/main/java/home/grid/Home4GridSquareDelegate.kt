/*
 * Draws one square cell of a home grid from a Home4GridSquareData item. The delegate inflates a
 * TaggedDetailBinding and wraps it in SquareViewHolder. bindItem then takes one of two paths.
 * Blurry items get a Glide load with blur and 12 dp rounded corners, plus a footer that reads "see
 * all" with the total count. Other items get the image, title, pro icon, new tag, count subtitle
 * and audience label. A final pass strips labels and background from sticker collections, and a
 * new click listener then hands the bound item to onClick.
 */
package home.grid

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.resources.StringResources
import app.resources6.DrawableIds
import app.resources6.ColorIds as HomeColors
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import cosplay.ai.home.adapter.section.Home4GridSquareData
import cosplay.ai.home.adapter.squarelist.TagEnum
import app.ui.binding2.TaggedDetailBinding
import blur.BlurBitmapTransformation
import com.bumptech.glide.load.MultiTransformation
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.core.AdapterContext
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.show
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.reflect.KClass

class Home4GridSquareDelegate : AdapterDelegate() {

    override fun getLayoutId(): Int = HomeLayouts.row_home_ai_effect_image_no_space_square

    override fun getDataClass(): KClass<Home4GridSquareData> = Home4GridSquareData::class

    /**
     * Both casts hold only if the adapter sends this delegate the data class that getDataClass
     * names and only holders that createViewHolder made.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as SquareViewHolder).bind(data as Home4GridSquareData, position)
    }

    /**
     * The adapter context is not used; onClick is kept on the holder and called later by its click
     * listener.
     */
    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onClick: ((Any) -> Unit)?
    ): BaseViewHolder = SquareViewHolder(
        inflate(parent),
        onClick
    )

    private fun inflate(
        parent: ViewGroup,
    ): TaggedDetailBinding =
        TaggedDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)


    class SquareViewHolder(
        binding: TaggedDetailBinding,
        val onClick: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as Home4GridSquareData
            val binding = this.binding as TaggedDetailBinding
            // Each path sets every view's visibility because one binding is bound again with other
            // items, and anything left unset would keep the previous item's state.
            if (data.isBlurry) {
                val transformation: MultiTransformation<Bitmap> = MultiTransformation(
                    BlurBitmapTransformation(null),
                    RoundedCorners(12.dpToPx())
                )
                bindLibraryPlaceHolder(binding, data, transformation)
            } else {
                binding.nameText.show()

                data.url?.let {
                    // A deeplink collection containing "sticker" gives a transparent placeholder
                    // instead of the rounded placeholder drawable.
                    val isSticker = data.deeplink?.collection?.contains("sticker") == true
                    val bg = if (isSticker) {
                        HomeColors.transparent
                    } else {
                        HomeDrawables.bg_image_place_holder_12
                    }
                    binding.avatarImage.setUrlImage(it, bg, 12)
                }
                binding.nameText.text = data.text
                if (data.isPro)
                    binding.iconImage.show()
                else
                    binding.iconImage.hide()
                if (data.isNew) {
                    binding.tagView.show()
                } else {
                    binding.tagView.hide()
                }
                binding.footerLayout.hide()
                val c = binding.subtitleText
                val view = binding.root
                // If both counts are set, the video text wins because it is assigned after this
                // one.
                data.imageCount?.let {
                    c.text = view.context
                        .getString(HomeStrings.image_count_paywall, it)
                }
                data.videoCount?.let {
                    // The plural check compares the exact string: videoCount "1" uses one_video,
                    // while "3" or "01" uses many_videos.
                    c.text = if (it == "1") {
                        view.context
                            .getString(HomeStrings.one_video, it)
                    } else {
                        view.context
                            .getString(HomeStrings.many_videos, it)
                    }
                }
                binding.run {
                    // The bottom divider follows the subtitle, so a cell with no counts shows
                    // neither.
                    if (data.videoCount == null && data.imageCount == null) {
                        subtitleText.hide()
                        dividerBottom.hide()
                    } else {
                        subtitleText.show()
                        dividerBottom.show()
                    }
                    // Each of the five audience tags shows likesText with its own label, and any
                    // other value hides it.
                    when (data.tagEnum) {
                        TagEnum.FOR_COUPLES -> {
                            likesText.show()
                            likesText.text =
                                root.context.getString(HomeStrings.for_couples)
                        }

                        TagEnum.FOR_KIDS -> {
                            likesText.show()
                            likesText.text =
                                root.context.getString(HomeStrings.for_kids)
                        }

                        TagEnum.FOR_MEN -> {
                            likesText.show()
                            likesText.text =
                                root.context.getString(HomeStrings.for_men)
                        }

                        TagEnum.FOR_WOMEN -> {
                            likesText.show()
                            likesText.text = root.context
                                .getString(HomeStrings.for_women)
                        }

                        TagEnum.FOR_YOU -> {
                            likesText.show()
                            likesText.text =
                                root.context.getString(HomeStrings.for_you)
                        }

                        else -> {
                            likesText.hide()
                        }
                    }
                }
            }

            // Stickers are shown without shadow, labels or placeholder background
            val isSticker = data.deeplink?.collection?.contains("sticker") == true
            // This pass runs after both paths and overrides them, so a blurry sticker also loses
            // its title, subtitle and background.
            if (isSticker) {
                binding.dividerTop.hide()
                binding.nameText.hide()
                binding.subtitleText.hide()
                binding.likesText.hide()
                binding.contentLayout.setBackgroundResource(HomeColors.transparent)
            } else {
                // The top divider is restored here because an earlier sticker bind may have hidden
                // it.
                binding.dividerTop.show()
                // Blurry items keep nameText invisible, as bindLibraryPlaceHolder set it, so the
                // title's space stays in the layout.
                if (!data.isBlurry) binding.nameText.show()
                // likesText is left as the branches set it; only the sticker branch forces it
                // hidden.
                if (data.videoCount == null && data.imageCount == null) binding.subtitleText.hide()
                else binding.subtitleText.show()
                binding.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12)
            }
            // A new listener is made on every bind, so a click reports the item from the latest
            // bind.
            binding.root.setOnClickListener(
                Home4GridSquareClickListener(
                    holder = this,
                    data = data as Home4GridSquareData
                )
            )
        }

        // It keeps the holder instead of the callback, so holder.onClick is read when the click
        // happens.
        class Home4GridSquareClickListener(
            val holder: SquareViewHolder,
            val data: Home4GridSquareData
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                holder.onClick?.invoke(data)
            }

        }

        // Glide uses the same placeholder drawable while loading and on error, so a failed load
        // looks like a pending one.
        private fun bindLibraryPlaceHolder(
            binding: TaggedDetailBinding,
            data: BaseAdapterData,
            transformation: MultiTransformation<Bitmap>
        ) {
            data as Home4GridSquareData
            binding.avatarImage.apply {
                Glide.with(binding.root.context).load(data.url)
                    .placeholder(DrawableIds.bg_image_place_holder_12)
                    .error(DrawableIds.bg_image_place_holder_12)
                    .apply(RequestOptions().transform(transformation))
                    .into(this)
            }
            binding.iconImage.hide()
            binding.tagView.hide()
            binding.likesText.hide()
            // invisible rather than hide keeps the title's space, so the footer sits where it does
            // in unblurred cells.
            binding.nameText.invisible()
            binding.footerLayout.show()

            binding.commentsText.text = binding.root.context.getString(StringResources.see_all)

            // The count is shown with a plus sign, for example a totalCount of 12 reads "+12".
            binding.countText.text = "+${data.totalCount}"

        }

    }

}
