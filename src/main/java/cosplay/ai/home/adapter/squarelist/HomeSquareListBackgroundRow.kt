/*
 * Adapter delegate for a row with a title, a subtitle, two images and a horizontal list of items.
 * createViewHolder inflates the binding and passes the outer click callback to the holder.
 * bindViewHolder casts the holder and data and hands them to the holder's bind. The row's data
 * object is shared with BackgroundScrollListener, which writes back the list's resting position so
 * a later bind can restore it.
 */
package cosplay.ai.home.adapter.squarelist

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources6.ColorIds as HomeColors
import cosplay.ai.home.HomeDrawables
import cosplay.ai.home.HomeLayouts
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import app.ui.binding2.BackgroundBinding
import kotlin.reflect.KClass
import android.text.TextUtils
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import java.util.Locale

class HomeSquareListBackgroundRow : AdapterDelegate() {

  override fun getDataClass(): KClass<HomeSquareListBackgroundData> = HomeSquareListBackgroundData::class

  override fun getLayoutId(): Int = HomeLayouts.row_home_squarelist_list_background

  override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
    val h = holder as ViewHolder
    val item = data as HomeSquareListBackgroundData
    h.bind(item, position)
  }

  override fun createViewHolder(
    parent: ViewGroup,
    adapter: AdapterContext,
    onClickHeaderListener: ((Any) -> Unit)?,
  ): BaseViewHolder {
    val binding =
      BackgroundBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false,
      )
    return ViewHolder(binding, onClickHeaderListener)
  }

  inner class ViewHolder(
    binding: BackgroundBinding,
    val clickListener: ((Any) -> Unit)?,
  ) : BaseViewHolder(binding) {

    /**
     * Built on first use and kept for the holder's lifetime, so every bind of this holder reuses
     * one adapter instance.
     */
    private val homeAdapter by lazy { HomeAdapterItemFactory(this).invoke() }

    /**
     * Holds the listener added by the previous bind so it can be removed before the next one is
     * attached.
     */
    private var currentScrollListener: RecyclerView.OnScrollListener? = null

    override fun bindItem(data: BaseAdapterData, position: Int) {
      data as HomeSquareListBackgroundData
      val binding = this.binding as BackgroundBinding

      val locale = Locale.getDefault()
      val direction = TextUtils.getLayoutDirectionFromLocale(locale)

      // flip the arrow unless the locale's direction is 0 (left-to-right)
      when (direction) {
        0 -> binding.iconImage.rotation = 0f
        else -> binding.iconImage.rotation = 180f
      }
      binding.nameText.text = data.title
      binding.subtitleText.text = data.subTitle

      // A new layout manager is made on every bind. The scroll listener below gets this same
      // instance, so it reads positions from the manager that is actually attached.
      val layoutManager =
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

      binding.recyclerView.apply {
        adapter = homeAdapter
        this.layoutManager = layoutManager
        // With no offscreen view cache, items that scroll out of view go straight to the recycled
        // pool and are rebound when they return.
        setItemViewCacheSize(0)
        homeAdapter.submitList(data.list)
        // Position 0 is where a fresh list starts anyway, so only a positive stored index scrolls.
        // For example, a stored 3 brings item 3 back into view.
        if (data.lastSelectedIndex > 0) {
          scrollToPosition(data.lastSelectedIndex)
        }
        // Added on every bind after the previous bind's listener is removed, so a recycled
        // holder keeps one listener on the list.
        currentScrollListener?.let { removeOnScrollListener(it) }
        val scrollListener = BackgroundScrollListener(layoutManager, data)
        currentScrollListener = scrollListener
        addOnScrollListener(scrollListener)
      }

      // A null icon or background shows only the placeholder.
      data.icon?.let {
        binding.avatarImage.setUrlImage(
          it,
          HomeColors.transparent,
          0,
        )
      } ?: binding.avatarImage.setImageResource(HomeColors.transparent)

      data.backgroundImage?.let {
        binding.badgeImage.setUrlImage(
          it,
          HomeDrawables.bg_gradient_shadow_reverse_70,
          0,
        )
      } ?: binding.badgeImage.setImageResource(HomeDrawables.bg_gradient_shadow_reverse_70)

      val rowClickListener =
        BackgroundClickListener(
          this,
          data,
          0,
        )

      // Only dividerTop receives the row click. It sends this row's data through viewType 0.
      binding.dividerTop.setOnClickListener(rowClickListener)
    }
  }
}
