/*
 * Shows one cell of a person row's photo strip: the chosen image with rounded corners when it has
 * a URI, otherwise an add icon. The delegate inflates the binding and hands the adapter's callback
 * to each holder, and bindViewHolder only casts and forwards to bind, which ends in bindItem.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import avatarresources.LayoutIds
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import cosplay.ui.binding.RowSelectEditPersonImagesBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class SelectEditPersonImageDelegate : AdapterDelegate() {
    override fun getDataClass() = SelectEditPersonImageData::class

    override fun getLayoutId() = LayoutIds.row_select_edit_person_images

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as SelectEditPersonImageViewHolder).bind(data as SelectEditPersonImageData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        callback: ((Any) -> Unit)?,
    ): BaseViewHolder {
        // attachToRoot is false because the RecyclerView attaches the cell view itself.
        val binding = RowSelectEditPersonImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectEditPersonImageViewHolder(binding, callback)
    }

    class SelectEditPersonImageViewHolder(
        binding: RowSelectEditPersonImagesBinding,
        val onEvent: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as SelectEditPersonImageData
            val binding = binding as RowSelectEditPersonImagesBinding
            val imageUri = data
                .selectedImage?.mediaUriData?.uri
            // A null selectedImage, mediaUriData or uri all lead to the add-icon branch, as with
            // the "-1" placeholder the person row submits when nothing is selected.
            if (imageUri != null) {
                binding.addImage.hide()
                // The image view is hidden in the else branch, so a recycled holder does not show
                // whatever was last loaded underneath the add icon.
                binding.image.show()
                binding.image.setUriImage(imageUri, cornersRadius = 20)
            } else {
                // Both views are set in each branch, so whatever a recycled cell last showed is
                // fully overwritten.
                binding.image.hide()
                binding.addImage.show()
            }
        }
    }
}
