/*
 * Binds one person row: a title, a subtitle with the photo count range, four skin-tone swatches
 * and a horizontal strip of chosen photos. Skin state lives on SelectEditPersonData itself,
 * written by updateSkinSelection, so it survives recycling and is restored on each bind. Every
 * bind attaches fresh click listeners and submits the photos, or one placeholder, to a nested
 * adapter the holder owns. All user actions leave through the onEvent callback given at creation,
 * which the nested adapter also gets.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources6.DimenRes as DimenIds
import app.resources5.DrawableIds
import avatarresources.LayoutIds
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import cosplay.ui.binding.RowEditUserBinding
import app.resources.StringResources
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.resources6.ColorIds
import java.util.Locale

/**
 * The casts in bindViewHolder rely on only SelectEditPersonData reaching this delegate; any other
 * item would throw a ClassCastException.
 */
class SelectEditPersonRow : AdapterDelegate() {
    override fun getDataClass() = SelectEditPersonData::class

    override fun getLayoutId() = LayoutIds.row_edit_user

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int,
    ) {
        (holder as ViewHolder).bind(data as SelectEditPersonData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        callback: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val binding = RowEditUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, callback)
    }

    class ViewHolder(
        binding: RowEditUserBinding,
        val onEvent: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        /**
         * Created on first bind and reused on later binds, so the strip keeps one adapter; it
         * shares onEvent, so image-cell events reach the same receiver.
         */
        private val adapterEditPerson: SelectEditPersonImageAdapter by lazy {
            SelectEditPersonImageAdapter(onEvent)
        }

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as SelectEditPersonData
            val binding = binding as RowEditUserBinding
            binding.title.text = data.title
            // Reapplies the stored tone (writing the same value back) so a recycled holder drops
            // the previous item's highlight; a null tone disables all four swatches.
            updateSkinSelection(data.lastSelectedSkinTone, data)

            // Rebuilt on each bind so the listeners capture this item's data; holder order must
            // match the strings in updateSkinSelection (1 porcelain, 2 caucasian, 3 moderate
            // brown, 4 black).
            binding.imageHolder1.setOnClickListener(PorcelainSkinClickListener(this, data))
            binding.imageHolder2.setOnClickListener(CaucasianSkinClickListener(this, data))
            binding.imageHolder3.setOnClickListener(ModerateBrownSkinClickListener(this, data))
            binding.imageHolder4.setOnClickListener(BlackSkinClickListener(this, data))

            binding.selectPhoto.setOnClickListener(OpenGalleryClickListener(this, data))
            binding.listWrapper.setOnClickListener(OpenGalleryClickListener(this, data))

            val subtitle = binding.subtitle
            val context = binding.root

            val itemCount = data.imageMax

            // With imageMin 3 and imageMax 10 the subtitle gets "3" and "10" as format arguments;
            // an imageMax of 1 or less hides it.
            if (itemCount > 1) {
                subtitle.text = context.context.getString(
                    StringResources.select_number_of_photos,
                    data.imageMin.toString(),
                    itemCount.toString(),
                )
                subtitle.show()
            } else {
                subtitle.hide()
            }

            val overlapWidth = context.context.resources.getDimensionPixelSize(DimenIds.overlap_width)

            // Taken from the default locale, not the view's resolved direction, and only used when
            // the decoration is first added.
            val isLeftToRight =
                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR

            // Ids are list indexes "0", "1", ..., so they never clash with the "-1" placeholder
            // id.
            val imageDataItems = data.selectedImages.mapIndexed { index, image ->
                SelectEditPersonImageData(index.toString(), image)
            }

            val imageList = binding.imageList

            imageList.adapter = adapterEditPerson
            imageList.layoutManager = LinearLayoutManager(
                context.context,
                LinearLayoutManager.HORIZONTAL,
                false,
            )

            // Decorations pile up on a reused RecyclerView, so one is added only on the first
            // bind; without this check spacing would grow with each rebind.
            if (imageList.itemDecorationCount == 0) {
                val overlapSize =
                    binding.root.context.resources
                        .getDimensionPixelSize(DimenIds.overlap_width)
                val decration = SpacingItemDecoration(overlapSize, isLeftToRight)
                imageList.addItemDecoration(decration)
            }

            // An empty selection submits one placeholder with a null image, which the image
            // delegate shows as the add icon, so the strip is never empty.
            if (imageDataItems.isEmpty()) {
                updateTextColor(data)
                adapterEditPerson.submitList(listOf(SelectEditPersonImageData("-1", null)))
            } else {
                updateTextColor(data)
                adapterEditPerson.submitList(imageDataItems)
            }
        }

        /**
         * Only isError == true picks the error colour; false and null both give the primary
         * colour, which is set even when the subtitle is hidden.
         */
        fun updateTextColor(data: SelectEditPersonData) {
            val binding = binding as RowEditUserBinding
            if (data.isError == true) {
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ColorIds.textColorError,
                    ),
                )
            } else {
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        ColorIds.textColorPrimary,
                    ),
                )
            }
        }

        /**
         * Stores the tone on data first so rebinds restore it, then enables exactly one swatch for
         * the four known strings; null or any other string disables all four.
         */
        fun updateSkinSelection(skinTone: String?, data: SelectEditPersonData) {
            data.lastSelectedSkinTone = skinTone
            val binding = binding as RowEditUserBinding

            val disabledImage = DrawableIds.bg_select_skin_color_disabled_querternary
            val enabledImage = DrawableIds.bg_select_skin_color_enabled_querternary

            when (skinTone) {
                "porcelain skin" -> {
                    binding.imageHolder1.setBackgroundResource(enabledImage)
                    binding.imageHolder2.setBackgroundResource(disabledImage)
                    binding.imageHolder3.setBackgroundResource(disabledImage)
                    binding.imageHolder4.setBackgroundResource(disabledImage)
                }

                "caucasian skin" -> {
                    binding.imageHolder1.setBackgroundResource(disabledImage)
                    binding.imageHolder2.setBackgroundResource(enabledImage)
                    binding.imageHolder3.setBackgroundResource(disabledImage)
                    binding.imageHolder4.setBackgroundResource(disabledImage)
                }

                "moderate brown skin" -> {
                    binding.imageHolder1.setBackgroundResource(disabledImage)
                    binding.imageHolder2.setBackgroundResource(disabledImage)
                    binding.imageHolder3.setBackgroundResource(enabledImage)
                    binding.imageHolder4.setBackgroundResource(disabledImage)
                }

                "black skin" -> {
                    binding.imageHolder1.setBackgroundResource(disabledImage)
                    binding.imageHolder2.setBackgroundResource(disabledImage)
                    binding.imageHolder3.setBackgroundResource(disabledImage)
                    binding.imageHolder4.setBackgroundResource(enabledImage)
                }

                else -> {
                    binding.imageHolder1.setBackgroundResource(disabledImage)
                    binding.imageHolder2.setBackgroundResource(disabledImage)
                    binding.imageHolder3.setBackgroundResource(disabledImage)
                    binding.imageHolder4.setBackgroundResource(disabledImage)
                }
            }
        }
    }
}
