/*
 * Adapter delegate that renders SettingsData rows. createViewHolder inflates ItemLayoutBinding
 * into a SettingsViewHolder that carries the click callback, and bindViewHolder casts the holder
 * and data and passes them to that holder. The holder sets the header from a string resource and
 * turns the arrow 180 degrees for locales that are not left-to-right. It also sends container
 * clicks to the callback with the row's data and shows or hides the dashed scrim.
 */
package app.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources6.LayoutIds
import app.ui.binding.ItemLayoutBinding
import cosplay.ai.settings.ui.adapter.SettingsData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import kotlin.reflect.KClass
import androidx.core.text.TextUtilsCompat
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import java.util.Locale

class SettingsAdapter : AdapterDelegate() {

    override fun getDataClass(): KClass<SettingsData> {
        return SettingsData::class
    }

    override fun getLayoutId(): Int {
        return LayoutIds.row_settings
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding = ItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingsViewHolder(binding, onItemClick)
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        // Both casts throw ClassCastException for any holder or data other than the types this
        // delegate creates and declares.
        holder as SettingsViewHolder
        data as SettingsData

        holder.bind(data, position)
    }

    class SettingsViewHolder(
        binding: ItemLayoutBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        companion object {
            const val ROW_TYPE = 0
        }

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as SettingsData
            val rowBinding = binding as ItemLayoutBinding

            val event = data.text
            // When text is null the header is not touched, so a recycled view keeps the text it
            // last showed.
            event?.let {
                rowBinding.headerSettings.text = rowBinding.root.context.getString(event.resourceString)
            }

            // Mirror the arrow for right-to-left locales
            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                rowBinding.rightArrow.rotation = 0f
            } else {
                rowBinding.rightArrow.rotation = 180f
            }

            // The listener is replaced on every bind, so a recycled view reports the item it
            // currently shows; with no callback, clicks do nothing.
            rowBinding.container.setOnClickListener { onItemClick?.invoke(data) }

            if (data.isBottomDashed) {
                rowBinding.dashScrim.show()
            } else {
                rowBinding.dashScrim.hide()
            }
        }
    }
}
