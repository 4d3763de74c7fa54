package bindings


import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibPlayDetectBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val actionView: View = root.findViewById(R.id.actionView)
}
