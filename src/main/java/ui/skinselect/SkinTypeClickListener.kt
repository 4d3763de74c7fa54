/*
 * Click listener that passes the SkinTypeData given at construction to the holder's onClick and
 * does nothing when that callback is null.
 */
package ui.skinselect

import android.view.View
import cosplay.ai.aiavatars.steps.selectskin.adapter.SkinTypeData

class SkinTypeClickListener(
    private val holder: SkinTypeDelegate.SkinTypeViewHolder,
    private val data: SkinTypeData
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.onClick?.invoke(data)
    }
}
