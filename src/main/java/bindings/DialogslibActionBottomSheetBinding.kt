/*
 * Binds the action bottom sheet views, each looked up by id once during construction; a layout
 * missing any of these ids throws right there.
 */
package bindings

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibActionBottomSheetBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val container: View = ViewCompat.requireViewById(root, R.id.container)
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)
    val tvSubTitle: TextView = ViewCompat.requireViewById(root, R.id.tvSubTitle)
    /**
     * Declared as FrameLayout, so the view with this id must be one, or the assignment fails with
     * a cast error.
     */
    val nativeAdContainer: FrameLayout = ViewCompat.requireViewById(root, R.id.nativeAdContainer)
    val primaryButton: TextView = ViewCompat.requireViewById(root, R.id.primaryButton)
    val secondaryButton: TextView = ViewCompat.requireViewById(root, R.id.secondaryButton)
}
