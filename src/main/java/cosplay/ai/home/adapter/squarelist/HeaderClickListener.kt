/*
 * Routes a click to one of two callbacks chosen by type: 0 treats the holder and data as a
 * square-list row and its HomeSquareListData, and any other value treats them as a share sheet
 * holder and its BottomSheetShareItemData.
 */
package cosplay.ai.home.adapter.squarelist

import android.view.View

import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetshare.BottomSheetShareDelegate
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareItemData

import ui.adapter.BaseViewHolder

class HeaderClickListener(
    val holder: BaseViewHolder,
    val data: BaseAdapterData,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            // The casts throw ClassCastException if the holder or data class does not match the
            // type given, and a null callback makes the click do nothing.
            0 -> {
                val h = holder as HomeSquareListRow.ViewHolder
                val d = data as HomeSquareListData
                h.itemClickCallback?.invoke(d)
            }

            else -> {
                val h = holder as BottomSheetShareDelegate.BottomSheetShareViewHolder
                val d = data as BottomSheetShareItemData
                h.onItemClick?.invoke(d)
            }
        }
    }
}
