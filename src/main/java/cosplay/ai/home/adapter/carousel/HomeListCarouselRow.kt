/*
 * Hosts the home carousel as a horizontal list inside a single outer row. createViewHolder finds
 * the pager dots and the inner RecyclerView, adds spacing and centering decorations and attaches a
 * fresh LinearSnapHelper kept on the delegate. Each bind installs a new ProminentLayoutManager,
 * links the dots and submits the cards to a HomeCarouselAdapter. It then restores the last
 * selected card when there is one and swaps in a scroll listener tied to the current data.
 */
package cosplay.ai.home.adapter.carousel

import ui.adapter.core.AdapterContext
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBindings
import cosplay.ai.home.HomeIds
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import app.ui.binding2.CarouselBinding
import carousel.adapter.CenteredItemDecoration
import carousel.adapter.SpacingItemDecoration
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import app.resources6.DimenRes
import java.util.Locale

class HomeListCarouselRow() : AdapterDelegate() {

    override fun getDataClass() = HomeListCarouselData::class
    override fun getLayoutId() = HomeLayouts.row_home_carousel

    override fun bindViewHolder(
        holder: BaseViewHolder,
        data: BaseAdapterData,
        position: Int
    ) {
        holder as ViewHolder
        data as HomeListCarouselData
        holder.bind(data, position)
    }

    /**
     * Every createViewHolder replaces this, so it holds the helper of the most recently created
     * inner list; the delegate itself is handed to CenterSnapRunnable and CarouselScrollListener.
     */
    var snapHelper: LinearSnapHelper? = null

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        clickListener: ((Any) -> Unit)?,
    ): BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(HomeLayouts.row_home_carousel, parent, false)

        // Id of the child that is looked up; reported if it is missing
        var missingId = HomeIds.dotShow
        // missingId tracks the lookup in progress, so the exception below names whichever of the
        // two children is absent.
        val indicator: ScrollingPagerIndicator? = ViewBindings.findChildViewById(view, missingId)
        if (indicator != null) {
            missingId = HomeIds.rvCarousel
            val rvCarousel: RecyclerView? = ViewBindings.findChildViewById(view, missingId)
            if (rvCarousel != null) {
                val binding = CarouselBinding(view as ConstraintLayout, indicator, rvCarousel)
                snapHelper = LinearSnapHelper()
                // Direction comes from the default locale, not from the view, and is passed to
                // both decorations.
                val isLtr = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR
                val space = rvCarousel.resources.getDimensionPixelSize(DimenRes.carausel_space)
                // Decorations are added once per created view, so rebinding the holder does not
                // stack them.
                rvCarousel.addItemDecoration(SpacingItemDecoration(space, isLtr))
                rvCarousel.addItemDecoration(CenteredItemDecoration(isLtr))

                snapHelper?.attachToRecyclerView(rvCarousel)

                return ViewHolder(binding, clickListener)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    inner class ViewHolder(
        binding: CarouselBinding,
        val listener: ((Any) -> Unit)?,
    ) : BaseViewHolder(binding) {
        /**
         * Created on first use and kept for the holder's life; card clicks go straight to the
         * row's listener.
         */
        val homeAdapter: HomeCarouselAdapter by lazy {
            HomeCarouselAdapter { listener?.invoke(it) }
        }

        /** Scroll listener added by the latest bind; removed before the next one is added. */
        private var scrollListener: RecyclerView.OnScrollListener? = null

        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HomeListCarouselData
            val binding = this.binding as CarouselBinding
            // A new layout manager on every bind starts the list from the beginning unless a
            // position is restored below.
            val layoutManager = ProminentLayoutManager(binding.root.context)
            binding.recyclerView.apply {
                adapter = homeAdapter
                this.layoutManager = layoutManager
            }

            binding.pagerIndicator.attachToPager(
                binding.recyclerView,
                RecyclerViewAttacher()
            )
            homeAdapter.submitList(data.list)
            // Index 0 needs no restore. For any other index the list jumps to the saved card, and
            // CenterSnapRunnable runs once just before the next draw, after the inner list has
            // laid out its children.
            if (data.lastSelectedIndex > 0) {
                layoutManager.scrollToPosition(data.lastSelectedIndex)
                OneShotPreDrawListener.add(
                    binding.recyclerView,
                    CenterSnapRunnable(
                        binding.recyclerView,
                        layoutManager,
                        data,
                        this@HomeListCarouselRow
                    )
                )
            }

            // The scroll listener from the previous bind is removed before a new one is added.
            scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
            // Built per bind with this bind's layout manager and data, so scroll events are
            // handled against the current data.
            val newScrollListener = CarouselScrollListener(
                this@HomeListCarouselRow,
                layoutManager,
                data
            )
            scrollListener = newScrollListener
            binding.recyclerView.addOnScrollListener(newScrollListener)
        }
    }
}
