/*
 * Click listener that dismisses the preview fragment with dismissAllowingStateLoss, which works
 * even after state saving.
 */
package app.lanvitec.preview

import android.view.View
import com.elvalia.dialogslib.lanvitec.ui.preview.DialogslibLanviTecPreviewFragment

class DialogDismissClickListener(val fragment: DialogslibLanviTecPreviewFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissAllowingStateLoss()
    }
}
