package bindings

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogRewardedResultBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvDescription: TextView = root.findViewById(R.id.tvDescription)
    val ivStatus: ImageView = root.findViewById(R.id.ivStatus)
    val btnClose: View = root.findViewById(R.id.btnClose)
}
