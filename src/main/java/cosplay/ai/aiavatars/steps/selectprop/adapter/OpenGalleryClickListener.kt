/*
 * Forwards a tap as an OpenGallery event carrying the row's data; it changes no state itself and
 * does nothing when onEvent is null.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import android.view.View
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonRow.ViewHolder

class OpenGalleryClickListener(
    val viewHolder: ViewHolder,
    val data: SelectEditPersonData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.onEvent?.invoke(SelectEditAdapterEvent.OpenGallery(data))
    }
}
