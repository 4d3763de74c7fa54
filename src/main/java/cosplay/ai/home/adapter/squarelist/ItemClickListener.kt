/*
 * Forwards a tile click to the holder's clickListener with the tile's data. A null callback
 * ignores the click.
 */
package cosplay.ai.home.adapter.squarelist

import android.view.View

internal class ItemClickListener(
  private val holder: ItemRowDelegate.ItemViewHolder,
  private val data: HomeSquareListItemData,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    holder.clickListener?.invoke(data)
  }
}
