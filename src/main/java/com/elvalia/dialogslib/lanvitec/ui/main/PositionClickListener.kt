/*
 * Forwards an icon tap to the optional callback with the holder's current adapter position, which
 * can be NO_POSITION.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.view.View

class PositionClickListener(
    private val callback: ((Int) -> Unit)?,
    private val holder: LanviTecSsAdapter.SsViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback?.invoke(holder.bindingAdapterPosition)
    }

}
