/*
 * Draws one tile of a horizontal strip: an image, title, pro icon and "new" tag, with a different
 * look for sticker items. createViewHolder inflates the row and wraps it in a
 * TaggedProfileBinding. bindViewHolder casts the holder and item and hands them to the holder's
 * bind. bindItem then sets every view from the data. The adapter's click callback is stored on the
 * holder and attached to the whole tile on each bind.
 */
package cosplay.ai.home.adapter.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import app.resources6.ColorIds as HomeColors
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.TaggedProfileBinding

class HomeHorizontalRow : AdapterDelegate() {

    override fun getLayoutId() = HomeLayouts.row_home_ai_effect_image_horizontal

    override fun getDataClass() = HomeHorizontalItemData::class

    inner class ViewHolder(
        binding: TaggedProfileBinding,
        val clickListener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // The casts assume the adapter only routes HomeHorizontalItemData to this delegate;
            // any other type throws ClassCastException.
            data as HomeHorizontalItemData
            val imgUrl = data.url
            binding as TaggedProfileBinding
            // The safe-call chain yields null when deeplink or collection is null, and `== true`
            // turns that into false, so such items are drawn as regular tiles.
            val isSticker = data.deeplink?.collection?.contains("sticker") == true
            // With a null url the image view shows only the placeholder.
            if (imgUrl != null) {
                // Sticker items get a transparent fallback resource, so no rounded placeholder
                // shows behind them.
                binding.avatarImage.setUrlImage(
                    imgUrl, if (isSticker) HomeColors.transparent
                    else HomeDrawables.bg_image_place_holder_12, 12
                )
            } else {
                binding.avatarImage.setImageResource(
                    if (isSticker) HomeColors.transparent
                    else HomeDrawables.bg_image_place_holder_12
                )
            }
            // Each visibility is set in both branches because holders are recycled; without the
            // else, a pro icon or tag from an earlier item would stay on this one.
            if (data.isPro) binding.iconImage.show() else binding.iconImage.hide()
            binding.titleText.text = data.text
            if (data.isNew) binding.tagView.show() else binding.tagView.hide()
            // Sticker tiles drop the divider, the title and the content background. Other tiles
            // restore all three, which undoes a sticker look left by a recycled holder.
            if (isSticker) {
                binding.divider.hide()
                binding.titleText.hide()
                binding.contentLayout.setBackgroundResource(HomeColors.transparent)
            } else {
                binding.divider.show()
                binding.titleText.show()
                binding.contentLayout.setBackgroundResource(HomeDrawables.bg_image_place_holder_12)
            }
            // A new listener is built on each bind so it captures the item now shown, not the one
            // the holder was first bound to.
            binding.root.setOnClickListener(HomeHorizontalItemClickListener(this, data))
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the item view
        // itself.
        val root = LayoutInflater.from(parent.context)
            .inflate(getLayoutId(), parent, false)
        return ViewHolder(
            TaggedProfileBinding.bind(root),
            clickListener,
        )
    }

    /**
     * Casts throw ClassCastException if a holder from another delegate or a foreign item arrives
     * here.
     */
    override fun bindViewHolder(holder: BaseViewHolder, item: BaseAdapterData, position: Int) {
        holder as ViewHolder
        item as HomeHorizontalItemData
        holder.bind(item, position)
    }
}
