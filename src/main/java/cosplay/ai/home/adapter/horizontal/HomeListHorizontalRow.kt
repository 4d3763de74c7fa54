/*
 * Draws a titled section that holds its own horizontal RecyclerView of items. Each holder lazily
 * builds one HomeAdapter that shares the outer click callback, and submits the section's list to
 * it on every bind. HomeListScrollListener stores the first visible position into the section data
 * when scrolling stops. The next bind of the same data scrolls back to that index, so the position
 * survives recycling of the outer row. A click on the divider reports the whole section through
 * HomeListItemClickListener.
 */
package cosplay.ai.home.adapter.horizontal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import android.text.TextUtils
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import app.ui.binding2.ListRowBinding
import java.util.Locale

class HomeListHorizontalRow : AdapterDelegate() {

    override fun getLayoutId() = HomeLayouts.row_home_horizontal_list

    override fun getDataClass() = HomeListHorizontalData::class

    inner class ViewHolder(
        binding: ListRowBinding,
        val clickListener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        /**
         * One inner adapter per holder, created on first access and reused across rebinds; only
         * its list changes.
         */
        val homeAdapter: HomeAdapter by lazy { HomeAdapter(clickListener) }

        /**
         * Kept so the next bind can detach the listener that still points at the previous
         * section's data.
         */
        private var scrollListener: HomeListScrollListener? = null

        override fun bindItem(
            data: BaseAdapterData,
            position: Int,
        ) {
            data as HomeListHorizontalData
            binding as ListRowBinding
            // In right-to-left locales the icon is turned 180 degrees so it mirrors the reading
            // direction.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                binding.iconImage.rotation = 0f
            } else {
                binding.iconImage.rotation = 180f
            }
            binding.titleText.text = data.title
            // A fresh layout manager is made on each bind, and the scroll listener gets this same
            // instance, so its position reads come from the manager actually attached.
            val layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.apply {
                adapter = homeAdapter
                this.layoutManager = layoutManager
                // With a cache size of 0, children scrolled off screen go straight to the recycled
                // pool instead of being held for quick reuse.
                setItemViewCacheSize(0)
            }
            homeAdapter.submitList(data.list)
            val lastIndex = data.lastSelectedIndex
            // Index 0 is skipped because a fresh layout manager already starts there. For example,
            // lastSelectedIndex 3 scrolls the list so item 3 is in view.
            if (lastIndex > 0) {
                binding.recyclerView.scrollToPosition(lastIndex)
            }
            // The listener writes the settled position into data; the one from the previous bind
            // is removed first so only the current section's listener stays attached.
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            val listener = HomeListScrollListener(layoutManager, data)
            scrollListener = listener
            binding.recyclerView.addOnScrollListener(listener)
            // The divider is the click target for the section as a whole, not for single items.
            binding.divider.setOnClickListener(HomeListItemClickListener(this, data))
        }
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return ViewHolder(ListRowBinding.bind(root), clickListener)
    }

    override fun bindViewHolder(
        holder: BaseViewHolder,
        item: BaseAdapterData,
        position: Int,
    ) {
        holder as ViewHolder
        item as HomeListHorizontalData
        holder.bind(item, position)
    }
}
