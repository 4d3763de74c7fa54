package cosplay.ai.home.adapter.squarelist

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import databinding.ItemHomeSquareListRowBinding

import kotlin.reflect.KClass

import ui.adapter.core.AdapterContext

import text.LayoutDirectionHelper

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

import java.util.Locale

class HomeSquareListRow : AdapterDelegate() {

	init {
		isFullSpan = true
	}

	override val dataClass: KClass<HomeSquareListData>
		get() = HomeSquareListData::class

	override val layoutRes: Int
		get() = HomeLayouts.row_home_squarelist_list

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
		 * One adapter per holder, created on first bind and reused; setItems replaces its contents
		 * on each bind.
		 */
		val homeAdapter by lazy {
			HomeSquareListRowHomeAdapter(this)
		}

		override fun bindData(data: BaseAdapterData, position: Int) {

			val d = data as HomeSquareListData

			val b = binding as ItemHomeSquareListRowBinding

			// The direction is read from the default locale on every bind, so a locale change
			// takes effect when the row is rebound.
			val animDirection =
				LayoutDirectionHelper.LayoutDirectionApi.getLayoutDirection(Locale.getDefault())

			// 0 means left-to-right; the arrow is flipped otherwise
			if (animDirection == 0) b.rightArrow.rotation =
				0f else b.rightArrow.rotation = 180f

			b.tvSection.text = d.title

			b.root.context.let { c ->
				val linearLayoutManagerHorizontal =
					LinearLayoutManager(c, RecyclerView.HORIZONTAL, false)
				b.rvSection.adapter = homeAdapter
				b.rvSection.layoutManager = linearLayoutManagerHorizontal
				b.rvSection.setItemViewCacheSize(0)
				homeAdapter.setItems(d.list)
				// Restore the saved scroll position of the row
				if (d.lastSelectedIndex > 0) b.rvSection.f0(d.lastSelectedIndex)

				// The listener writes the scroll position into d, so the row's position survives
				// recycling and rebinding.
				val scrollListener =
					ScrollPositionListener(linearLayoutManagerHorizontal, d)
				b.rvSection.h(scrollListener)
			}

			// Header clicks go through ItemClickListener2 with type 0, which passes d to
			// itemClickCallback.
			b.sectionIdWrapper.setOnClickListener(
				ItemClickListener2(
					holder = this, data = d, type = 0
				)
			)
		}
	}
}
