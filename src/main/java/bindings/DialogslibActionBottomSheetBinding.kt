package bindings

import android.widget.FrameLayout
import android.widget.TextView
import android.view.View
import androidx.databinding.DataBindingComponent
import com.elvalia.dialogslib.R

/** Hand-written data binding of its dialogslib layout (no variables). */
class DialogslibActionBottomSheetBinding(root: View, component: DataBindingComponent?) : NoVariableBinding(component, root) {
    val container: View = root.findViewById(R.id.container)
    val title: TextView = root.findViewById(R.id.title)
    val tvSubTitle: TextView = root.findViewById(R.id.tvSubTitle)
    val nativeAdContainer: FrameLayout = root.findViewById(R.id.nativeAdContainer)
    val primaryButton: TextView = root.findViewById(R.id.primaryButton)
    val secondaryButton: TextView = root.findViewById(R.id.secondaryButton)
}
