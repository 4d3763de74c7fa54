package bindings

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibLanviTecBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val imageViewAppIcon: ShapeableImageView = root.findViewById(R.id.imageViewAppIcon)
    val recyclerViewScreenshots: RecyclerView = root.findViewById(R.id.recyclerViewScreenshots)
    val buttonClose: View = root.findViewById(R.id.buttonClose)
    val buttonOpen: View = root.findViewById(R.id.buttonOpen)
}
