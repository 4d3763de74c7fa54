/*
 * Shows a single text label. init inflates the tag layout into this ConstraintLayout, fails fast
 * if the text view is absent, and wraps it in a TextOnlyBinding that setViewData later writes to.
 */
package cosplay.ai.uimodule.tag

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources6.LayoutIds
import app.resources6.SwitchIds
import app.ui.panel.TextOnlyBinding
import androidx.viewbinding.ViewBindings

class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mViewBinding: TextOnlyBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds.layout_tag, this)
        val textTag = ViewBindings.findChildViewById<View>(this, SwitchIds.textTag) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.textTag))
        mViewBinding = TextOnlyBinding(this, textTag)
    }

    /**
     * Each call replaces the whole label text. The binding is always set by init, so this works
     * right after construction.
     */
    fun setViewData(text: String) {
        with(mViewBinding) {
            textView.setText(text)
        }
    }
}
