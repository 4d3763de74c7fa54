/*
 * Adapter delegate for skin-type rows. createViewHolder inflates the row layout and builds its
 * ImageFrameBinding by hand, failing fast if a required view is absent. bind loads the image
 * resource and shows a selected or unselected background. Clicks go through a
 * SkinTypeClickListener to the holder's onClick.
 */
package ui.skinselect

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources5.DrawableIds
import app.resources5.NavActionIds
import app.resources6.LayoutIds as RowLayoutIds
import com.bumptech.glide.Glide
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ui.binding.ImageFrameBinding
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class SkinTypeDelegate : AdapterDelegate() {

    inner class SkinTypeViewHolder(
        binding: ImageFrameBinding,
        val onClick: ((Any) -> Unit)?
    ) :
        BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, position: Int) {
            val skinTypeData = data as SkinTypeData
            val viewBinding = binding as ImageFrameBinding
            val context = viewBinding.root.context
            Glide
                .with(context)
                .load(skinTypeData.resourceId)
                .into(viewBinding.imageView)
            // When isSelected is true the row gets the enabled background; when false, the
            // disabled one.
            val drawableResId = if (skinTypeData.isSelected) {
                DrawableIds.bg_select_skin_color_enabled
            } else {
                DrawableIds.bg_select_skin_color_disabled
            }
            viewBinding.frameContainer.setBackgroundResource(drawableResId)
            // A new listener is attached on each bind, so a recycled row reports the data it now
            // shows rather than an earlier item.
            viewBinding.root.setOnClickListener(SkinTypeClickListener(this, skinTypeData))
        }
    }

    override fun getDataClass(): KClass<SkinTypeData> {
        return SkinTypeData::class
    }

    override fun getLayoutId(): Int {
        return RowLayoutIds.row_select_skin_type
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onClick: ((Any) -> Unit)?
    ): SkinTypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(RowLayoutIds.row_select_skin_type, parent, false)
        // Views are looked up in order; the first missing one is reported.
        var missingId = NavActionIds.image
        val imageView = view.findViewById<ImageView>(missingId)
        if (imageView != null) {
            // missingId is advanced before this lookup, so a null frame reports imageHolder while
            // a null image reports image.
            val FrameContainerId = NavActionIds.imageHolder
            missingId = FrameContainerId
            val FrameContainer = view.findViewById<FrameLayout>(FrameContainerId)
            if (FrameContainer != null) {
                // The root is cast to ConstraintLayout; a layout with a different root type throws
                // ClassCastException here.
                val binding = ImageFrameBinding(view as ConstraintLayout, imageView, FrameContainer)
                return SkinTypeViewHolder(binding, onClick)
            }
        }
        // Resolves the id to its full resource name so the exception message names the absent
        // view.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        holder.bind(data, position)
    }
}
