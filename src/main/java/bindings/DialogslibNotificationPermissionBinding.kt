package bindings

import android.widget.ImageView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibNotificationPermissionBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val ivIcon: ImageView = root.findViewById(R.id.ivIcon)
    val btnNo: View = root.findViewById(R.id.btnNo)
    val btnYes: View = root.findViewById(R.id.btnYes)
}
