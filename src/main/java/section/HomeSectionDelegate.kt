/*
 * Claims HomeSectionData rows, inflates row_home_section, and builds a TitleRowBinding from its
 * root, arrow and title views. Each bind sets the title, turns the arrow for the current locale
 * and replaces the click listener. That listener passes the bound item to the adapter's callback.
 */
package section

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding2.TitleRowBinding
import cosplay.ai.home.HomeIds
import cosplay.ai.home.R
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import java.util.Locale

/**
 * Header row of a home section: the section's title with an arrow. A tap hands the whole section
 * to the list's click callback, which opens the section's page.
 */
class HomeSectionDelegate : AdapterDelegate() {

    override fun getDataClass() = HomeSectionData::class

    override fun getLayoutId() = R.layout.row_home_section

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        // Inflating getLayoutId keeps the inflated layout the same as the view type the adapter
        // keys this delegate on.
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        // findChildViewById returns null for an id not in the layout. The !! turns that into an
        // exception when the holder is created, before any bind.
        val binding = TitleRowBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<AppCompatImageView>(view, HomeIds.rightArrow)!!,
            ViewBindings.findChildViewById<TextView>(view, HomeIds.tvSection)!!
        )
        return SectionViewHolder(binding, clickListener)
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as SectionViewHolder).bind(data, position)
    }

    class SectionViewHolder(
        binding: TitleRowBinding,
        val clickListener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HomeSectionData
            val binding = this.binding as TitleRowBinding
            // A section without a title shows its id instead.
            binding.titleText.text = data.title ?: data.id
            // The arrow points the way the reading direction runs
            binding.iconImage.rotation =
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) 0f else 180f
            // Because the listener is set on every bind, a recycled holder sends the item it
            // currently shows, not the one it first showed. A null callback makes the tap do
            // nothing.
            binding.root.setOnClickListener { clickListener?.invoke(data) }
        }
    }
}
