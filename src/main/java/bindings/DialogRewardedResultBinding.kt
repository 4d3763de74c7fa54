/*
 * Looks up the dialogslib rewarded-result layout's four views once, from an inflated root.
 */
package bindings

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogRewardedResultBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    /**
     * ViewCompat.requireViewById throws IllegalArgumentException for a missing id, and a view of
     * the wrong type fails the assignment with a ClassCastException.
     */
    val tvTitle: TextView = ViewCompat.requireViewById(root, R.id.tvTitle)
    val tvDescription: TextView = ViewCompat.requireViewById(root, R.id.tvDescription)
    val ivStatus: ImageView = ViewCompat.requireViewById(root, R.id.ivStatus)
    val btnClose: View = ViewCompat.requireViewById(root, R.id.btnClose)
}
