/*
 * Delegate that renders ItemData rows: it reports ItemData as its data class, inflates row_items
 * into a ResultItemViewHolder, and sends binding to that holder. On bind, the holder sets the
 * image's aspect ratio from the dimens string. It passes the URL to setUrlImage with a placeholder
 * resource and a number, both chosen by the background flag. Taps on the image and the share
 * button become ResultClickEvent values given to onClick. The holder keeps the bound item so that
 * onAttach can repeat the same image request, while onDetach clears the view's Glide request.
 */
package cosplay.ai.aiavatars.result.resultlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import databinding.RowItemsBinding
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import app.resources6.ColorIds
import cosplay.ai.art.generator.R
import app.resources6.DrawableIds

class ResultItemAdapter : AdapterDelegate() {
    override fun getDataClass(): KClass<ItemData> {
        return ItemData::class
    }

    override fun getLayoutId(): Int {
        return R.layout.row_items
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onClick: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding = RowItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultItemViewHolder(binding, onClick)
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        // These casts assume only holders from createViewHolder and ItemData rows reach this
        // method; anything else throws ClassCastException.
        holder as ResultItemViewHolder
        data as ItemData
        holder.bind(data, position)
    }

    inner class ResultItemViewHolder(
        private val itemBinding: RowItemsBinding,
        private val onClick: ((Any) -> Unit)?,
    ) : BaseViewHolder(itemBinding) {
        private var currentItem: ItemData? = null
        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as ItemData
            currentItem = data
            val dimens = data.dimens
            dimens?.let {
                // For example, "1024x1536" becomes "1024:1536", the W:H form that
                // ConstraintLayout's dimensionRatio accepts. A null dimens skips this step, so a
                // recycled view keeps the ratio of whatever item it showed before.
                val newRatio = it.replace("x", ":")
                val layoutParams = itemBinding.image.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = newRatio
            }
            val hasBackground = data.isBackGroundExist
            // A null URL is passed on as an empty string rather than null.
            itemBinding.image.setUrlImage(
                data.url ?: "",
                if (hasBackground) DrawableIds.bg_image_place_holder else ColorIds.transparent,
                if (hasBackground) 12 else 0
            )
            // The background is set on both branches so that a recycled view never keeps the
            // previous row's background.
            if (hasBackground) {
                itemBinding.image.setBackgroundResource(DrawableIds.bg_image_place_holder)
            } else {
                itemBinding.image.setBackgroundResource(ColorIds.transparent)
            }
            // Listeners are reassigned on every bind so each one captures this row's data rather
            // than the data of an earlier item bound to the same view.
            itemBinding.image.setOnClickListener {
                onClick?.invoke(ResultClickEvent.OpenDetail(data))
            }
            itemBinding.shareButton.setOnClickListener {
                onClick?.invoke(ResultClickEvent.Share(data))
            }
        }

        /**
         * Reloads with the same placeholder and value that bindItem used for this row.
         */
        override fun onAttach() {
            // Before the first bind, currentItem is null, so this falls back to the background
            // branch and an empty URL.
            val hasBackground = currentItem?.isBackGroundExist ?: true
            itemBinding.image.setUrlImage(
                currentItem?.url ?: "",
                if (hasBackground) DrawableIds.bg_image_place_holder else ColorIds.transparent,
                if (hasBackground) 12 else 0
            )
        }

        override fun onDetach() {
            // Glide's clear cancels any pending load for this view and releases its resources
            // while the row is off screen.
            Glide.with(itemBinding.image.context).clear(itemBinding.image)
        }
    }

}
