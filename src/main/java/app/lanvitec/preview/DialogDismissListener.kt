/*
 * On any click, dismisses the given preview fragment through dismissAllowingStateLoss, tolerating
 * an already saved state.
 */
package app.lanvitec.preview

import android.view.View
import com.elvalia.dialogslib.lanvitec.ui.preview.DialogslibLanviTecPreviewFragment

class DialogDismissListener(val fragment: DialogslibLanviTecPreviewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
