/*
 * Binds the single icon of its item layout, looked up by id during construction; a missing id, or
 * a view that is not a ShapeableImageView, fails there.
 */
package bindings

import com.google.android.material.imageview.ShapeableImageView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibItemLanviTecSsBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val icon: ShapeableImageView = ViewCompat.requireViewById(root, R.id.icon)
}
