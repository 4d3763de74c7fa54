/*
 * Provides the row type for HistoryHorizontalVideoListData: a row holding a horizontal
 * RecyclerView of the item's own list. createViewHolder inflates the row binding and passes the
 * click listener to the ViewHolder. bindViewHolder casts the holder and the data and hands them
 * on. bindItem fills the inner list through a HistoryItemAdapter, whose clicks go back out through
 * that same listener.
 */
package cosplay.ai.aiavatars.history.adapter.horizontal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cosplay.ai.aiavatars.history.HistoryLayouts
import cosplay.ai.aiavatars.history.adapter.HistoryItemAdapter
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import databinding.RowHistoryHorizontalListBinding
import kotlin.reflect.KClass
import ui.adapter.core.AdapterContext
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HistoryHorizontalVideoListRow :
    AdapterDelegate() {

    init{
        hasStableIds = true
    }

    override fun getDataClass(): KClass<HistoryHorizontalVideoListData> = HistoryHorizontalVideoListData::class

    override fun getLayoutId(): Int = HistoryLayouts.row_history_horizontal_list

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as ViewHolder).bind(data as HistoryHorizontalVideoListData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
       return ViewHolder(
           RowHistoryHorizontalListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
           clickListener
       )
    }

    internal inner class ViewHolder(
        binding: RowHistoryHorizontalListBinding,
        val clickListener: ((Any) -> Unit)?
    ):BaseViewHolder(binding) {

        /**
         * Created once per ViewHolder on first use and kept across rebinds, so a recycled row
         * reuses the same inner adapter.
         */
        private val homeAdapter: HistoryItemAdapter by lazy {
            HistoryItemAdapter(::productClicked)
        }

        private fun productClicked(data:Any){
            clickListener?.invoke(data)
        }

        override fun bindItem(data: BaseAdapterData, position: Int) {
            // Data of any other type throws ClassCastException here; after this line data is
            // smart-cast for the rest of the method.
            data  as HistoryHorizontalVideoListData
            (binding as RowHistoryHorizontalListBinding).apply {
                // A new layout manager is built on every bind and replaces the one from the
                // previous bind.
                val manager = LinearLayoutManager(root.context,LinearLayoutManager.HORIZONTAL, false)
                resultRv.apply {
                    layoutManager = manager
                    setHasFixedSize(true)
                    // With a cache size of 0, inner views that scroll off screen are not kept in
                    // the cached-view list.
                    setItemViewCacheSize(0)
                }
                homeAdapter.submitList(data.horizontalList)
                resultRv.adapter = homeAdapter
            }
        }

    }

}
