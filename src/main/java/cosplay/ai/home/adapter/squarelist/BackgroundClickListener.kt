/*
 * Routes a click to the callback held by a view holder. It casts the holder and its data to the
 * pair that matches viewType, then passes the data to that holder's callback. A null callback
 * makes the click do nothing. If the holder or data does not match viewType, the cast throws.
 */
package cosplay.ai.home.adapter.squarelist

import android.view.View
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetgrid.BottomSheetGridItemDelegate
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridSelectorData
import ui.adapter.BaseViewHolder

internal class BackgroundClickListener(
  private val holder: BaseViewHolder,
  private val data: BaseAdapterData,
  private val viewType: Int,
) : View.OnClickListener {

  override fun onClick(v: View?) {
    // 0: home background row; any other value: bottom sheet grid item
    when (viewType) {
      // The background row passes 0 here, so its click reaches
      // HomeSquareListBackgroundRow.ViewHolder.clickListener.
      0 -> {
        val h = holder as HomeSquareListBackgroundRow.ViewHolder
        val it = data as HomeSquareListBackgroundData
        h.clickListener?.invoke(it)
      }
      else -> {
        val h = holder as BottomSheetGridItemDelegate.BottomSheetGridItemViewHolder
        val it = data as BottomSheetGridSelectorData
        h.itemClickListener?.invoke(it)
      }
    }
  }
}
