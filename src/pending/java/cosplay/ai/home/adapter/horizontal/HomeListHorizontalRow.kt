package cosplay.ai.home.adapter.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import n1.LayoutDirectionHelper
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import xi.RowHomeHorizontalListBinding
import java.util.Locale

class HomeListHorizontalRow : AdapterDelegate() {

    override val layoutRes = HomeLayouts.row_home_horizontal_list

    override val dataClass = HomeListHorizontalData::class

    init {
        isFullWidth = true
    }

    inner class ViewHolder(
        binding: RowHomeHorizontalListBinding,
        val clickListener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        /**
         * Lazy, so each holder builds its inner adapter once and reuses it across binds.
         */
        val homeAdapter: HomeAdapter by lazy { HomeAdapter(clickListener) }

        override fun bindItem(
            data: BaseAdapterData,
            position: Int,
        ) {
            data as HomeListHorizontalData
            binding as RowHomeHorizontalListBinding
            // 0 is the left-to-right layout direction
            if (LayoutDirectionHelper.Impl.getLayoutDirectionFromLocale(Locale.getDefault()) == 0) {
                binding.rightArrow.rotation = 0f
            } else {
                // In right-to-left locales the arrow is turned to point the other way.
                binding.rightArrow.rotation = 180f
            }
            binding.tvSection.text = data.title
            // A new layout manager on each bind, so the scroll listener reads the one now
            // attached.
            val layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvSection.apply {
                adapter = homeAdapter
                this.layoutManager = layoutManager
                // No off-screen item views are cached, so every item is rebound when it scrolls
                // back in.
                setItemViewCacheSize(0)
            }
            homeAdapter.setItems(data.list)
            val lastIndex = data.lastSelectedIndex
            // Index 0 is already the start, so nothing needs restoring.
            if (lastIndex > 0) {
                binding.rvSection.f0(lastIndex)
            }
            // The listener writes the settled position into data, so it outlives this holder being
            // rebound to another section.
            binding.rvSection.h(HomeListScrollListener(layoutManager, data))
            binding.sectionIdWrapper.setOnClickListener(HomeListItemClickListener(this, data))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(RowHomeHorizontalListBinding.bind(root), clickListener)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: BaseAdapterData,
        position: Int,
    ) {
        holder as ViewHolder
        item as HomeListHorizontalData
        holder.bind(item, position)
    }
}
