package bindings

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibPlayDetectBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val actionView: View = ViewCompat.requireViewById(root, R.id.actionView)
}
