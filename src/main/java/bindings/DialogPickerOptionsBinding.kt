package bindings


import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogPickerOptionsBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val firstOption: View = root.findViewById(R.id.firstOption)
    val secondOption: View = root.findViewById(R.id.secondOption)
}
