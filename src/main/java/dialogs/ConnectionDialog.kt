/*
 * Wraps a full-screen alert dialog with an optional icon, two texts and up to two buttons. The
 * constructor inflates the layout, binds its five child views into InfoItemBinding and sets it as
 * content, so show can be called repeatedly to refill texts and rebind listeners. A tap on either
 * button disables the positive button until the next show. Back presses and outside touches never
 * close it; only dismiss does.
 */
package dialogs

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.show
import app.ui.panel.InfoItemBinding
import resources.R
import app.resources6.SwitchIds

class ConnectionDialog(context: Context) {

    /**
     * The window subclass consumes the back key, which together with the flags set in init leaves
     * dismiss as the only way to close it.
     */
    val dialog: CustomAlertDialogWindow =
        CustomAlertDialogWindow(context)

    lateinit var mViewBinding: InfoItemBinding

    /**
     * Replaced on each show, but the click listeners use the callbacks passed to that show call,
     * so reassigning these properties later does not change what a tap invokes.
     */
    var data: CustomAlertDialogData? = null
    var positiveCallback: (() -> Unit)? = null
    var negativeCallback: (() -> Unit)? = null

    init {

        // Set no window title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Maximize the width and height of the layout parameters.
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // Inflate the dialog layout view from the XML
        val inflater =
            LayoutInflater.from(dialog.context)

        // Inflated with no parent, so the XML root's layout params are ignored and the window size
        // comes from setLayout above.
        val parent =
            inflater.inflate(R.layout.custom_alert_dialog, null, false)

        // Look up each child view, failing on the first missing one
        mViewBinding = run {
            // id always holds the ID being looked up, so the exception names the first view that
            // was not found.
            var id = SwitchIds.expWE
            val expText = ViewBindings.findChildViewById<View>(parent, id) as TextView?
            if (expText != null) {
                id = SwitchIds.headerWE
                val headerText = ViewBindings.findChildViewById<View>(parent, id) as TextView?
                if (headerText != null) {
                    id = SwitchIds.image
                    val image = ViewBindings.findChildViewById<View>(parent, id) as ImageView?
                    if (image != null) {
                        id = SwitchIds.negativebt
                        val negativeButton = ViewBindings.findChildViewById<View>(parent, id) as TextView?
                        if (negativeButton != null) {
                            id = SwitchIds.positiveBt
                            val positiveButton = ViewBindings.findChildViewById<View>(parent, id) as TextView?
                            if (positiveButton != null) {
                                // The layout root must be a ConstraintLayout or this cast throws.
                                return@run InfoItemBinding(
                                    parent as ConstraintLayout,
                                    expText,
                                    headerText,
                                    image,
                                    negativeButton,
                                    positiveButton
                                )
                            }
                        }
                    }
                }
            }
            // For example, if headerWE is absent, id still equals SwitchIds.headerWE and its
            // resource name goes into the message.
            throw NullPointerException(
                "Missing required view with ID: ".plus(parent.resources.getResourceName(id))
            )
        }

        // Set the dialog content view to the parent layout view
        dialog.setContentView(parent)

        // Disable back button and make dialog not cancelable
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

    }

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * With null data all texts are cleared, the icon and negative button are hidden, and the
     * positive button stays enabled with no label.
     */
    fun show(
        data: CustomAlertDialogData?,
        positiveCallback: (() -> Unit)?,
        negativeCallback: (() -> Unit)?,
    ) {
        this.data = data
        this.positiveCallback = positiveCallback
        this.negativeCallback = negativeCallback

        // show if icon is present
        data?.icon?.let {
            Glide.with(mViewBinding.rootLayout.context).load(it).into(mViewBinding.iconImage)
            mViewBinding.iconImage.show()
        } ?: kotlin.run {
            mViewBinding.iconImage.invisible()
        }

        mViewBinding.subtitleText.text = data?.title
        mViewBinding.titleText.text = data?.subTitle
        mViewBinding.captionText.text = data?.positiveButton
        // Re-enabled on every show because a tap on either button in a previous showing left it
        // disabled.
        mViewBinding.captionText.isEnabled = true

        // hide the negative button if absent
        data?.negativeButton?.let {
            mViewBinding.valueText.text = it
            mViewBinding.valueText.show()
        } ?: kotlin.run {
            mViewBinding.valueText.invisible()
        }

        // The two buttons' actions; either tap disables the positive button first.
        mViewBinding.captionText.setOnClickListener {
            mViewBinding.captionText.isEnabled = false
            positiveCallback?.invoke()
        }

        mViewBinding.valueText.setOnClickListener {
            mViewBinding.captionText.isEnabled = false
            negativeCallback?.invoke()
        }

        dialog.show()
    }

}
