/*
 * The close button of the cross-promo dialog: dismisses the dialog.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.view.View

class LanviTecClickListener(
    private val fragment: DialogslibLanviTecDialogFragment,
    private val id: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
