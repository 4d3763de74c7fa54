/*
 * Click listener for a style row: it stores the row position captured at bind time on the data
 * item, then passes the item to the holder's callback, swallowing any exception.
 */
package app.selectstyle.adapters

import android.view.View
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStyleData

class StyleClickListener constructor(private val position: Int, private val styleData: SelectStyleData, private val holder: SelectStyleDelegate.StyleViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        try {
            styleData.position = position
            holder.clickCallback?.invoke(styleData)
        } catch (ignored: Exception) {

        }
    }

}
