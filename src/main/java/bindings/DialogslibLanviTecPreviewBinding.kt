/*
 * Binds the screenshot preview list and the dismiss view, both found by id while the binding is
 * constructed; a missing id throws there.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibLanviTecPreviewBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val rvSsPreviews: RecyclerView = ViewCompat.requireViewById(root, R.id.rvSsPreviews)
    val ivDismiss: View = ViewCompat.requireViewById(root, R.id.ivDismiss)
}
