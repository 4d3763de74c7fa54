/*
 * Sends one click to one of three branches chosen by an integer code. Code 0 forwards the click to
 * an external listener and then calls b(1) on a Snackbar. Code 1, and any other value, passes the
 * payload item to a holder's optional click callback. target and payload are cast without checks
 * in each branch, so a mismatched pair throws ClassCastException when the click happens.
 */
package ui.click

import android.view.View
import com.google.android.material.snackbar.Snackbar
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorAdapter
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorData
import home.grid.GalleryNavRequest

/**
 * Click listener that runs one of several actions, selected by [type], on [target] and [payload].
 */
class ClickDispatcher(
    private val type: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val snackbar = target as Snackbar
                val externalListener = payload as View.OnClickListener
                // The external listener runs before the snackbar call.
                externalListener.onClick(v)
                snackbar.b(1)
            }

            1 -> {
                val holder = target as GalleryNavRequest.PaywallNavigationEvent
                val item = payload as HomeSectionData
                // A null clickListener turns the click into a no-op.
                holder.clickListener?.invoke(item)
            }

            else -> {
                // Every type other than 0 or 1, including negative values, ends up here.
                val holder =
                    target as BottomSheetSelectorAdapter.BottomSheetSelectorViewHolder
                val item = payload as BottomSheetSelectorData
                holder.clickListener?.invoke(item)
            }
        }
    }
}
