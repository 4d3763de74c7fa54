/*
 * Builds a full-screen, non-cancelable one-button dialog: the constructor inflates the daily-limit
 * layout, binds four child views into TextImageBinding and sets it as content, and each show fills
 * the texts, loads a fixed icon and rebinds the button. The button uses
 * DailyLimitButtonClickListener, which reads positiveCallback from this object when tapped.
 * Closing is done through the public dialog property.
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
import app.ui.panel.TextImageBinding
import app.resources6.DrawableIds
import app.resources6.LayoutIds
import app.resources6.SwitchIds

class DailyLimitExceededDialog(context: Context) {

    val dialog: DailyLimitDialogWindow =
        DailyLimitDialogWindow(context)

    lateinit var mViewBinding: TextImageBinding

    var data: DailyLimitExceededDialogData? = null

    /**
     * Read at tap time by the click listener, so assigning it after show changes what the button
     * runs.
     */
    var positiveCallback: (() -> Unit)? = null

    init {

        // Set no window title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Maximize the width and height of the layout parameters.
        dialog.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        // Inflate the dialog layout view from the XML
        val inflater = LayoutInflater.from(dialog.context)

        // Inflated with no parent, so size comes from the setLayout call above rather than the XML
        // root.
        val parent = inflater.inflate(
            LayoutIds.dialog_daily_limit_exceeded,
            null,
            false
        )

        // Look up each child view, failing on the first missing one
        mViewBinding = run {
            // id tracks the lookup in progress so the exception names the first missing view; the
            // root must be a ConstraintLayout for the cast below.
            var id = SwitchIds.expWE
            val expText = ViewBindings.findChildViewById<View>(parent, id) as TextView?
            if (expText != null) {
                id = SwitchIds.forceUpdateImage
                val image = ViewBindings.findChildViewById<View>(parent, id) as ImageView?
                if (image != null) {
                    id = SwitchIds.headerWE
                    val headerText = ViewBindings.findChildViewById<View>(parent, id) as TextView?
                    if (headerText != null) {
                        id = SwitchIds.positiveBt
                        val positiveButton = ViewBindings.findChildViewById<View>(parent, id) as TextView?
                        if (positiveButton != null) {
                            return@run TextImageBinding(
                                parent as ConstraintLayout,
                                expText,
                                image,
                                headerText,
                                positiveButton
                            )
                        }
                    }
                }
            }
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

    /**
     * Can be called repeatedly; with null data the three texts are cleared while the icon still
     * loads.
     */
    fun show(
        data: DailyLimitExceededDialogData?,
        positiveCallback: (() -> Unit)?,
    ) {
        this.data = data
        this.positiveCallback = positiveCallback

        // The icon is always the same drawable, whatever data holds.
        Glide
            .with(mViewBinding.rootLayout.context)
            .load(DrawableIds.ic_icecream)
            .into(mViewBinding.iconImage)

        mViewBinding.subtitleText.text = data?.title
        mViewBinding.titleText.text = data?.subTitle
        mViewBinding.valueText.text = data?.positiveButton
        // Re-enabled because the previous tap disabled it.
        mViewBinding.valueText.isEnabled = true

        // A new listener per show, holding this dialog rather than the callback itself.
        mViewBinding.valueText.setOnClickListener(
            DailyLimitButtonClickListener(mViewBinding, this@DailyLimitExceededDialog)
        )

        dialog.show()
    }

}
