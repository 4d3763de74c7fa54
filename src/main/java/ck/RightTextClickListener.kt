package ck

import android.view.View
import app.ui.panel.ActionRowBinding
import cosplay.ai.uimodule.extensions.debounceClick
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar

/** A tap on the right text of a StandardCustomToolbar: ignores quick repeats and calls the toolbar listener. */
class RightTextClickListener(
    private val binding: ActionRowBinding,
    private val listener: StandardCustomToolbar.ToolbarClickListener?
) : View.OnClickListener {
    override fun onClick(v: View) {
        v.debounceClick()
        listener?.onClick()
    }
}
