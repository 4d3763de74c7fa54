/*
 * Wraps a row whose root must be a ConstraintLayout and resolves its image and share button by id
 * at construction. The image is typed as the imported CircleImageView, so the view with that id
 * must be of that class.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView
import cosplay.ai.art.generator.R

/** Binds row_items: one result image and its share button. */
class RowItemsBinding(private val rootView: ConstraintLayout) : ViewBinding {
    val image: CircleImageView = rootView.findViewById(R.id.image)
    val shareButton: TextView = rootView.findViewById(R.id.shareButton)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The cast applies to the view returned by also, so when attaching is requested it happens
         * before the root type is checked.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            RowItemsBinding(inflater.inflate(R.layout.row_items, parent, false).also { if (attachToParent) parent?.addView(it) } as ConstraintLayout)
    }
}
