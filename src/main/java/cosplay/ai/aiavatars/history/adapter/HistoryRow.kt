/*
 * Renders one history entry as a list row with up to four thumbnails, a scrim, a progress spinner
 * with countdown, a title and an image-count line. createViewHolder inflates the row binding, and
 * bindViewHolder casts the item to HistoryAdapterData and passes it to the holder, where bindItem
 * does all the work. Thumbnails come from the first content item's images list, from its
 * image_urls when there is at most one content item, or from per-slot matching against
 * galbeRioSelections otherwise. Whether any load started decides the scrim, and whether content
 * exists switches between the in-progress and finished looks.
 */
package cosplay.ai.aiavatars.history.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import cosplay.ai.aiavatars.history.HistoryLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import databinding.HistoryRowBinding
import app.resources.StringResources
import cosplay.ai.aiavatars.history.CountDownTextView
import app.resources6.ColorIds
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass

public class HistoryRow : AdapterDelegate() {

    override fun getLayoutId(): Int = HistoryLayouts.row_history_list

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val binding = HistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, onItemClick)
    }

    override fun getDataClass(): KClass<HistoryAdapterData> {
        return HistoryAdapterData::class
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int,
    ) {
        // Both casts are unchecked, so any holder or data of another type reaching this delegate
        // throws ClassCastException.
        val viewHolder = holder as ViewHolder
        val historyData = data as HistoryAdapterData
        viewHolder.bind(historyData, position)

    }

    class ViewHolder(
        binding: HistoryRowBinding,
        val onItemClick: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            val historyAdapterData = data as HistoryAdapterData
            val historyRowBinding = binding as HistoryRowBinding

            // Despite its name, this becomes true whenever any slot starts a Glide load, from any
            // of the three sources, and it alone decides the scrim.
            var galbeRioMatched = false

            val resultUiData = historyAdapterData.resultUiData
            // Rows are recycled, so all four views are cleared first; otherwise a slot with no new
            // url would keep the previous row's image or receive its pending load.
            Glide.with(binding.root.context).clear(historyRowBinding.firstImage)
            Glide.with(binding.root.context).clear(historyRowBinding.secondImage)
            Glide.with(binding.root.context).clear(historyRowBinding.thirdImage)
            Glide.with(binding.root.context).clear(historyRowBinding.forthImage)
            // Falls back to the content's image urls unless a fourth image url was loaded
            resultUiData?.content?.getOrNull(0)?.images?.let { images ->
                images.getOrNull(0)?.image_url?.run {
                    // Slots fill by position, so an images list of two entries fills the first and
                    // second views and leaves the third and fourth cleared.
                    historyRowBinding.firstImage.loadImage(this)
                    galbeRioMatched = true
                }
                images.getOrNull(1)?.image_url?.run {
                    historyRowBinding.secondImage.loadImage(this)
                    galbeRioMatched = true
                }
                images.getOrNull(2)?.image_url?.run {
                    historyRowBinding.thirdImage.loadImage(this)
                    galbeRioMatched = true
                }
                // Only this last call sets the let's value: a non-null fourth url yields Unit,
                // otherwise the chain yields null, and that null is what sends control into the
                // fallback branch as well.
                images.getOrNull(3)?.image_url?.run {
                    historyRowBinding.forthImage.loadImage(this)
                    galbeRioMatched = true
                }
            } ?: run {
                // Zero or one content items use item 0's own url list across the four slots; with
                // two or more items each slot is resolved separately, for example five items take
                // the else branch.
                if ((resultUiData?.content?.size ?: 0) <= 1) {
                    resultUiData?.content?.getOrNull(0)?.apply {
                        image_urls?.getOrNull(0)?.apply {
                            historyRowBinding.firstImage.loadImage(this)
                            galbeRioMatched = true
                        }
                        image_urls?.getOrNull(1)?.apply {
                            historyRowBinding.secondImage.loadImage(this)
                            galbeRioMatched = true
                        }
                        image_urls?.getOrNull(2)?.apply {
                            historyRowBinding.thirdImage.loadImage(this)
                            galbeRioMatched = true
                        }
                        image_urls?.getOrNull(3)?.apply {
                            historyRowBinding.forthImage.loadImage(this)
                            galbeRioMatched = true
                        }
                    }
                } else {
                    // Face Swap Pattern
                    loadGalbeRioImageIfMatch(
                        historyAdapterData,
                        0,
                        historyRowBinding.firstImage
                    ) { galbeRioMatched = true }
                    // Each slot index reads the content item at the same index, so slot 1 shows
                    // content[1] or its promoted replacement.
                    loadGalbeRioImageIfMatch(
                        historyAdapterData,
                        1,
                        historyRowBinding.secondImage
                    ) { galbeRioMatched = true }
                    loadGalbeRioImageIfMatch(
                        historyAdapterData,
                        2,
                        historyRowBinding.thirdImage
                    ) { galbeRioMatched = true }
                    loadGalbeRioImageIfMatch(
                        historyAdapterData,
                        3,
                        historyRowBinding.forthImage
                    ) { galbeRioMatched = true }
                }
            }

            // The scrim appears only when at least one image load was started; rows with nothing
            // to show keep it hidden.
            if (galbeRioMatched) {
                historyRowBinding.scrim.show()
            } else {
                historyRowBinding.scrim.hide()
            }

            // A non-null content list marks the entry as finished: the spinner and countdown go
            // away and the texts use the static white colors, while a null list shows the
            // in-progress state with theme colors.
            if (resultUiData?.content != null) {
                historyRowBinding.circleProgressBarInf.gone()
                historyRowBinding.remainingTime.gone()
                historyRowBinding.headerTryNow.setTextColor(
                    ContextCompat.getColor(historyRowBinding.root.context, ColorIds.whiteStatic)
                )
                historyRowBinding.expTryNow.setTextColor(
                    ContextCompat.getColor(historyRowBinding.root.context, ColorIds.whiteStatic70)
                )
            } else {
                historyRowBinding.circleProgressBarInf.show()
                historyRowBinding.remainingTime.show()
                historyRowBinding.headerTryNow.setTextColor(
                    ContextCompat.getColor(historyRowBinding.root.context, ColorIds.textColorPrimary)
                )
                historyRowBinding.expTryNow.setTextColor(
                    ContextCompat.getColor(historyRowBinding.root.context, ColorIds.colorOnPrimary70)
                )
            }
            // The countdown is set in both states, even when hidden, using the collection's
            // process_time or 25 when the collection or that value is missing.
            historyRowBinding.remainingTime.setDataFromText(
                historyAdapterData.startTime,
                historyAdapterData.uploadArgument.galbeRioCollection?.process_time ?: 25
            )

            with(historyRowBinding.headerTryNow) {
                // This builds "<pack number> - <name>". The name is the collection title if there
                // is one, otherwise the wellaria or avatars string depending on whether route is
                // "wellaRia".
                text = "${
                    binding.root.context.getString(
                        StringResources.pack_number,
                        historyAdapterData.id
                    )
                } - ${
                    historyAdapterData.uploadArgument.galbeRioCollection?.title
                        ?: if (historyAdapterData.uploadArgument.route == "wellaRia") binding.root.context.getString(
                            StringResources.wellaria
                        ) else binding.root.context.getString(StringResources.avatars)
                }"
            }



            // Without an output_image_count, this shows 100 for the "ai_avatar" collection outside
            // the wellaRia route and 40 for everything else.
            historyRowBinding.expTryNow.text = binding.root.context.getString(
                StringResources.count_images,
                historyAdapterData.uploadArgument.galbeRioCollection?.output_image_count?.toString()
                    ?: if (historyAdapterData.uploadArgument.route != "wellaRia" && historyAdapterData.uploadArgument.collection_id == "ai_avatar") "100" else "40"
            )
            // The delete button sends the item wrapped in HistoryClick (the options sheet), a row tap
            // the item itself.
            historyRowBinding.deleteButton.setOnClickListener(HistoryClickListener(0, this, historyAdapterData))
            // The row tap passes the data object itself; with no callback the tap does nothing.
            binding.root.setOnClickListener { onItemClick?.invoke(historyAdapterData) }
        }

        /**
         * Loads are bound to the row's own context, so Glide ties each request to that view's
         * lifecycle.
         */
        fun ImageView.loadImage(url: String) {
            Glide.with(binding.root.context).load(url).into(this)
        }

        /**
         * Resolves one slot: if the content item at index shares a prompt_id with a selection that
         * has a promotion, the first url of content item 4 is shown instead; otherwise the item's
         * own first url; otherwise the view is cleared. The callback runs only when a load starts.
         * Example: six items, item 1 has prompt_id p and a promoted selection with p, so slot 1
         * shows content[4].image_urls[0].
         */
        fun loadGalbeRioImageIfMatch(
            data: HistoryAdapterData,
            index: Int,
            imageView: ImageView,
            callback: () -> Unit
        ) {
            // A missing item clears the view and returns without calling the callback, so it does
            // not count toward the scrim.
            val contentItem = data.resultUiData?.content?.getOrNull(index) ?: run {
                Glide.with(binding.root.context).clear(imageView)
                return
            }
            val contentId = contentItem.prompt_id

            // Null selections and selections without a promotion are skipped, and only the first
            // match counts.
            val matched =
                data.uploadArgument.galbeRioSelections?.firstOrNull { it != null && it.promotion != null && it.prompt_id == contentId }
            if (matched != null) {
                // Try to get the image URL at index 4 if available
                val promotedItem = data.resultUiData?.content?.getOrNull(4)
                val imageUrl = promotedItem?.image_urls?.getOrNull(0)
                // When item 4 or its first url is absent, the match is ignored and the slot falls
                // through to the item's own image.
                if (imageUrl != null) {
                    imageView.loadImage(imageUrl)
                    callback()
                    return
                }
            }
            contentItem.image_urls?.getOrNull(0)?.let {
                imageView.loadImage(it)
                callback()
                return
            }


            // Reached only when the item has no first url, so the slot is left empty rather than
            // showing a recycled image.
            Glide.with(binding.root.context).clear(imageView)
        }
    }
}
