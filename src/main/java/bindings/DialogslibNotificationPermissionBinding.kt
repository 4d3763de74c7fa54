/*
 * Binds the icon and the no and yes buttons of the notification permission layout; all three ids
 * must be present or construction throws.
 */
package bindings

import android.widget.ImageView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibNotificationPermissionBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val ivIcon: ImageView = ViewCompat.requireViewById(root, R.id.ivIcon)
    val btnNo: View = ViewCompat.requireViewById(root, R.id.btnNo)
    val btnYes: View = ViewCompat.requireViewById(root, R.id.btnYes)
}
