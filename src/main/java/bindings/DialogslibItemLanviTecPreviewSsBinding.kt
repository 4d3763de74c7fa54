package bindings

import android.widget.ImageView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibItemLanviTecPreviewSsBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val imageView: ImageView = ViewCompat.requireViewById(root, R.id.imageView)
}
