/*
 * Gives typed access to the feedback layout's views: inflate builds the ConstraintLayout root, the
 * constructor resolves each child once, and callers read the properties and attach getRoot
 * themselves.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import cosplay.ai.art.generator.R

/** Hand-written view binding of the feedback sheet: the form (text, send, cancel) and the thank-you view. */
class FeedbackBinding(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * requireViewById throws IllegalArgumentException when no view has the id. A layout lacking
     * any of these five views therefore fails while the binding is constructed, not on first use.
     */
    val editTextFeedbackContent: EditText = ViewCompat.requireViewById(rootView, R.id.editTextFeedbackContent)
    val applyButton: TextView = ViewCompat.requireViewById(rootView, R.id.applyButton)
    val cancelButton: TextView = ViewCompat.requireViewById(rootView, R.id.cancelButton)
    val groupFeedbackSend: View = ViewCompat.requireViewById(rootView, R.id.groupFeedbackSend)
    val groupFeedbackSuccess: View = ViewCompat.requireViewById(rootView, R.id.groupFeedbackSuccess)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FeedbackBinding =
            FeedbackBinding(inflater.inflate(R.layout.feedback, null, false) as ConstraintLayout)
    }
}
