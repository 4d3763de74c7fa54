/*
 * Binds the app icon, the screenshot list and the close and open buttons of its dialog layout,
 * each resolved by id once in the constructor.
 */
package bindings

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibLanviTecBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val imageViewAppIcon: ShapeableImageView = ViewCompat.requireViewById(root, R.id.imageViewAppIcon)
    val recyclerViewScreenshots: RecyclerView = ViewCompat.requireViewById(root, R.id.recyclerViewScreenshots)
    /**
     * Both buttons are plain Views, so any widget may carry these ids; only listeners and
     * visibility are reachable without a cast.
     */
    val buttonClose: View = ViewCompat.requireViewById(root, R.id.buttonClose)
    val buttonOpen: View = ViewCompat.requireViewById(root, R.id.buttonOpen)
}
