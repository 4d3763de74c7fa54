/*
 * Adapter delegate for one tile in the horizontal list. The holder fills in the image, pro icon,
 * new tag, title, count caption and audience label from HomeSquareListItemData. A tile whose
 * deeplink collection contains "sticker" switches to a bare-image look. Most views are explicitly
 * shown or hidden on every bind because holders are recycled: a view left visible by an earlier
 * item would otherwise stay visible. Clicks on the tile root go through ItemClickListener to the
 * callback given to createViewHolder.
 */
package cosplay.ai.home.adapter.squarelist

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources6.ColorIds as HomeColors
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.HomeStrings
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.ui.binding2.ItemBinding
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class ItemRowDelegate : AdapterDelegate() {

  override fun getDataClass(): KClass<HomeSquareListItemData> = HomeSquareListItemData::class

  override fun getLayoutId(): Int = HomeLayouts.row_home_ai_effect_image_squarelist

  override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
    val h = holder as ItemViewHolder
    val item = data as HomeSquareListItemData
    h.bind(item, position)
  }

  override fun createViewHolder(
    parent: ViewGroup,
    adapter: AdapterContext,
    onClickHeaderListener: ((Any) -> Unit)?,
  ): BaseViewHolder {
    val binding =
      ItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      )
    return ItemViewHolder(binding, onClickHeaderListener)
  }

  inner class ItemViewHolder(
    binding: ItemBinding,
    val clickListener: ((Any) -> Unit)?,
  ) : BaseViewHolder(binding) {

    override fun bindItem(data: BaseAdapterData, position: Int) {
      data as HomeSquareListItemData
      val binding = this.binding as ItemBinding

      // A null url skips loading and fills the image with the transparent color.
      data.url?.let {
        binding.avatarImage.setUrlImage(
          it,
          if (data.deeplink?.collection?.contains("sticker") == true) {
            HomeColors.transparent
          } else {
            HomeColors.transparent
          },
          12,
        )
      } ?: binding.avatarImage.setImageResource(HomeColors.transparent)

      if (data.isPro) {
        binding.iconImage.show()

      } else {
        binding.iconImage.hide()
      }

      binding.nameText.text = data.text

      if (data.isNew) {
        binding.tagView.show()
      } else {
        binding.tagView.hide()
      }

      val imageCount = data.imageCount
      if (imageCount != null) {
        binding.countText.text =
          binding.root.context.getString(
            HomeStrings.image_count_paywall,
            imageCount,
          )
      }

      // The video count is applied after the image count, so when both exist the video wording
      // wins. For example, imageCount 5 and videoCount "2" yield the many_videos text with "2".
      val videoCount = data.videoCount
      if (videoCount != null) {
        // Only the exact string "1" picks the singular text. Any other string, such as "0" or
        // "01", uses many_videos.
        if (videoCount == "1") {
          binding.countText.text =
            binding.root.context.getString(
              HomeStrings.one_video,
              videoCount,
            )
        } else {
          binding.countText.text =
            binding.root.context.getString(
              HomeStrings.many_videos,
              videoCount,
            )
        }
      }

      // The caption and the bottom divider appear together, and only when at least one count
      // exists.
      if (videoCount != null || imageCount != null) {
        binding.countText.show()
        binding.dividerBottom.show()
      } else {
        binding.countText.hide()
        binding.dividerBottom.hide()
      }

      // The five listed tags each set the audience label text. Any other tag value hides the
      // label, so a recycled holder never keeps an old label.
      when (data.tagEnum) {
        TagEnum.FOR_MEN -> {
          binding.likesText.show()
          binding.likesText.text = binding.root.context.getString(HomeStrings.for_men)
        }
        TagEnum.FOR_WOMEN -> {
          binding.likesText.show()
          binding.likesText.text = binding.root.context.getString(HomeStrings.for_women)
        }
        TagEnum.FOR_KIDS -> {
          binding.likesText.show()
          binding.likesText.text = binding.root.context.getString(HomeStrings.for_kids)
        }
        TagEnum.FOR_YOU -> {
          binding.likesText.show()
          binding.likesText.text = binding.root.context.getString(HomeStrings.for_you)
        }
        TagEnum.FOR_COUPLES -> {
          binding.likesText.show()
          binding.likesText.text = binding.root.context.getString(HomeStrings.for_couples)
        }
        else -> {
          binding.likesText.hide()
        }
      }

      // This is a substring match, so any collection containing "sticker" counts. A null deeplink
      // or null collection counts as not a sticker.
      val isSticker =
        data.deeplink != null && data.deeplink?.collection?.contains("sticker") == true
      // Sticker tiles hide every text view, including ones shown above, and clear the content
      // background so only the image remains.
      if (isSticker) {
        binding.dividerTop.hide()
        binding.nameText.hide()
        binding.countText.hide()
        binding.likesText.hide()
        binding.contentLayout.setBackgroundResource(HomeColors.transparent)
      } else {
        binding.dividerTop.show()
        binding.nameText.show()
        // Non-sticker tiles show the caption again only when a count exists; with both counts
        // null it stays hidden as set above.
        if (videoCount != null || imageCount != null) binding.countText.show()
        // isBackgroundExist picks between the static and non-static placeholder drawables.
        if (data.isBackgroundExist) {
          binding.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12_2_static)
        } else {
          binding.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12_2)
        }
      }
      val clickListener =
        ItemClickListener(
          this,
          data,
        )

      // The listener is replaced on each bind, so a click always carries the data currently bound
      // to this holder.
      binding.root.setOnClickListener(clickListener)
    }
  }
}
