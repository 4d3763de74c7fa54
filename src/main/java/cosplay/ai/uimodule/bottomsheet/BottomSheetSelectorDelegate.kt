/*
 * Adapter delegate for BottomSheetSelectorData rows: it reports the data class and row layout,
 * inflates and binds one row view per holder, and fills each row through the inner view holder.
 * createViewHolder passes the adapter's click listener into the holder, and bindItem registers a
 * fresh root click handler on every bind, so a tap delivers the item currently shown.
 * bindViewHolder casts both the holder and the data to this delegate's types before forwarding
 * them to the holder's bind.
 */
package cosplay.ai.uimodule.bottomsheet

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass
import ui.adapter.core.AdapterContext
import app.ui.panel.ImageLabelBinding
import app.resources6.LayoutIds
import app.resources6.SwitchIds

class BottomSheetSelectorDelegate : AdapterDelegate() {

    override fun getDataClass(): KClass<BottomSheetSelectorData> = BottomSheetSelectorData::class

    override fun getLayoutId(): Int = LayoutIds.row_item_bottom_sheet_dialog

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // attachToRoot is false: the parent supplies layout params, but the RecyclerView adds the
        // row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.row_item_bottom_sheet_dialog, parent, false)

        // Looks up the required views; throws naming the first one that is missing.
        var missingId = SwitchIds.icTextStart
        val imageView = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
        if (imageView != null) {
            missingId = SwitchIds.textViewRow
            val textView = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (textView != null) {
                // The cast assumes the row layout's root is a ConstraintLayout.
                val binding = ImageLabelBinding(
                    view as ConstraintLayout, imageView, textView
                )
                return BottomSheetSelectorViewHolder(binding, clickListener)
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Both casts assume this delegate created the holder and the data is a
     * BottomSheetSelectorData; a mismatch throws ClassCastException.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as BottomSheetSelectorViewHolder).bind(data as BottomSheetSelectorData, position)
    }

    inner class BottomSheetSelectorViewHolder(
        private val viewBinding: ImageLabelBinding,
        private val clickListener: ((Any) -> Unit)?
    ) : BaseViewHolder(viewBinding) {
        /**
         * Captured once from the freshly inflated row, before any item recolours it, so bindItem
         * can restore the original colours.
         */
        private val defaultTextColors = viewBinding.labelText.textColors

        override fun bindItem(itemData: BaseAdapterData, position: Int) {
            // Casts itemData so the following lines see it as BottomSheetSelectorData; other data
            // throws ClassCastException.
            itemData as BottomSheetSelectorData
            // Null fields clear the icon and text and restore the default colour, so a recycled
            // row shows none of the previous item's values.
            viewBinding.iconImage.setImageDrawable(null)
            viewBinding.labelText.text = null
            viewBinding.iconImage.clearColorFilter()
            viewBinding.labelText.setTextColor(defaultTextColors)
            // Each apply block runs only for a non-null value; for example, an item with
            // resourceId set and resourceColorId null shows its icon untinted, with the default
            // text colours.
            itemData.resourceId?.apply {
                viewBinding.iconImage.setImageResource(this)
            }
            itemData.text?.apply {
                viewBinding.labelText.text = this
            }
            itemData.resourceColorId?.apply {
                // SRC_IN replaces the icon's colours with the given colour but keeps its alpha
                // shape; the same colour is then applied to the text.
                viewBinding.iconImage.setColorFilter(
                    ContextCompat.getColor(viewBinding.rootLayout.context, this),
                    PorterDuff.Mode.SRC_IN
                )
                viewBinding.labelText.setTextColor(
                    ContextCompat.getColor(viewBinding.rootLayout.context, this),
                )
            }
            // Set again on every bind so the lambda captures this item and not the one the
            // recycled holder showed before; it passes the whole row, not only its data payload.
            viewBinding.rootLayout.setOnClickListener {
                clickListener?.invoke(itemData)
            }
        }
    }
}
