/*
 * Shows one titled, horizontally scrolling row of square items. Its holder keeps one inner adapter
 * for its whole life and refills it on each bind. The row's scroll position is stored in
 * HomeSquareListData: ScrollPositionListener writes the settled first visible index into
 * lastSelectedIndex, and the next bind of that item scrolls back to it.
 */
package cosplay.ai.home.adapter.squarelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import app.ui.binding2.ItemHomeSquareListRowBinding

import kotlin.reflect.KClass

import ui.adapter.core.AdapterContext

import android.text.TextUtils

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

import java.util.Locale

class HomeSquareListRow : AdapterDelegate() {

	override fun getDataClass(): KClass<HomeSquareListData> = HomeSquareListData::class

	override fun getLayoutId(): Int = HomeLayouts.row_home_squarelist_list

	override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
		val h = holder as ViewHolder
		val d = data as HomeSquareListData
		h.bind(d, position)
	}

	override fun createViewHolder(
		parent: ViewGroup, adapter: AdapterContext, itemClickCallback: ((Any) -> Unit)?
	): BaseViewHolder {
		val binding = ItemHomeSquareListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ViewHolder(binding, itemClickCallback)
	}

	class ViewHolder(
		binding: ItemHomeSquareListRowBinding,
		val itemClickCallback: ((Any) -> Unit)?
	) : BaseViewHolder(binding) {

		/**
		 * The adapter is built on first use and then reused for every item this holder binds.
		 */
		val homeAdapter by lazy {
			HomeSquareListRowHomeAdapterFactory(this).invoke()
		}

		private var currentScrollListener: RecyclerView.OnScrollListener? = null

		override fun bindItem(data: BaseAdapterData, position: Int) {

			val d = data as HomeSquareListData

			val b = binding as ItemHomeSquareListRowBinding

			// The layout direction is read on every bind, so a change of locale takes effect the
			// next time the row is bound.
			val animDirection =
				TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())

			// The arrow is flipped for right-to-left layouts
			if (animDirection == View.LAYOUT_DIRECTION_LTR) b.iconImage.rotation =
				0f else b.iconImage.rotation = 180f

			b.titleText.text = d.title

			b.root.context.let { c ->
				val linearLayoutManagerHorizontal =
					LinearLayoutManager(c, RecyclerView.HORIZONTAL, false)
				b.recyclerView.adapter = homeAdapter
				b.recyclerView.layoutManager = linearLayoutManagerHorizontal
				// No off-screen child holders are kept in the view cache, so items scrolled out of
				// view go straight to the recycled pool.
				b.recyclerView.setItemViewCacheSize(0)
				homeAdapter.submitList(d.list)
				// Restore the saved scroll position of the row
				if (d.lastSelectedIndex > 0) b.recyclerView.scrollToPosition(d.lastSelectedIndex)

				// The previous listener is removed first; if left attached, it would keep writing
				// scroll positions into the item this holder showed before.
				currentScrollListener?.let { b.recyclerView.removeOnScrollListener(it) }
				val scrollListener =
					ScrollPositionListener(linearLayoutManagerHorizontal, d)
				currentScrollListener = scrollListener
				b.recyclerView.addOnScrollListener(scrollListener)
			}

			// Header clicks go through HeaderClickListener with type 0, which passes d to
			// itemClickCallback.
			b.divider.setOnClickListener(
				HeaderClickListener(
					holder = this, data = d, type = 0
				)
			)
		}
	}
}
