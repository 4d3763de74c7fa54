package bindings

import android.widget.ImageView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibItemLanviTecPreviewSsBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val imageView: ImageView = root.findViewById(R.id.imageView)
}
