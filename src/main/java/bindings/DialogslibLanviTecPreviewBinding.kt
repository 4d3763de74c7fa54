package bindings

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibLanviTecPreviewBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val rvSsPreviews: RecyclerView = root.findViewById(R.id.rvSsPreviews)
    val ivDismiss: View = root.findViewById(R.id.ivDismiss)
}
