/*
 * Provides a settings row: init inflates a switch layout, checks that its four guidelines and
 * three content views exist, and keeps the switch, title and pro label in a SwitchRowBinding.
 * setViewData fills the row from a ShareTitleData and remembers it. setChecked and
 * setOnCheckedListener act on the same switch directly. Kotlin lambdas reach the switch through
 * the nested CheckedListener adapter.
 */
package cosplay.ai.uimodule.sectionswitch

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.resources6.LayoutIds
import app.resources6.SwitchIds
import app.ui.panel.SwitchRowBinding
import androidx.viewbinding.ViewBindings
import cosplay.ai.uimodule.customswitch.CustomSwitchStatic
import model.ShareTitleData

class SectionSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last data passed to setViewData and stays null until the first call. Nothing in
     * this class updates it when the switch changes through the user or through setChecked.
     */
    var sectionSwitchViewData: ShareTitleData? = null
    var mViewBinding: SwitchRowBinding

    init {
        LayoutInflater.from(context).inflate(LayoutIds.view_section_switch, this)
        // Every view of the layout is required; the first one missing is reported by its resource name
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_bottom) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_bottom))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_end) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_end))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_start) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_start))
        }
        if (ViewBindings.findChildViewById<View>(this, SwitchIds.gl_top) as Guideline? == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.gl_top))
        }
        val customSwitch = ViewBindings.findChildViewById<View>(this, SwitchIds.ready_switch) as CustomSwitchStatic?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.ready_switch))
        val titleText = ViewBindings.findChildViewById<View>(this, SwitchIds.text_desc) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.text_desc))
        val proText = ViewBindings.findChildViewById<View>(this, SwitchIds.text_pro) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(SwitchIds.text_pro))
        mViewBinding = SwitchRowBinding(this, customSwitch, titleText, proText)
    }

    fun setChecked(isChecked: Boolean) {
        mViewBinding.customSwitch.setChecked(isChecked)
    }

    /**
     * A null lambda still installs an adapter, whose callbacks then do nothing.
     */
    fun setOnCheckedListener(listener: ((Boolean) -> Unit)?) {
        mViewBinding.customSwitch.setOnCheckedListener(CheckedListener(listener))
    }

    /**
     * Stores the data before touching any view. It then sets the title, copies the checked state
     * and calls setHeightWidth with 26f and 42f. Every bind passes those same two values, whatever
     * the data holds.
     */
    fun setViewData(sectionSwitchViewData: ShareTitleData) {
        this.sectionSwitchViewData = sectionSwitchViewData
        with(mViewBinding) {
            titleText.setText(sectionSwitchViewData.title)
            customSwitch.setChecked(sectionSwitchViewData.checked)
            customSwitch.setHeightWidth(26f, 42f)
        }
    }

    /**
     * Adapts a nullable Kotlin lambda to CustomSwitchStatic.CheckedListener. Because of the safe
     * call, onCheckedChanged does nothing when the lambda is null.
     */
    class CheckedListener(private val listener: ((Boolean) -> Unit)?) :
        CustomSwitchStatic.CheckedListener {
        override fun onCheckedChanged(isChecked: Boolean) {
            listener?.invoke(isChecked)
        }
    }
}
