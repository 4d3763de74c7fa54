/*
 * Drives a loading-style NonDismissibleDialog through show, showError and dismiss. The constructor
 * inflates the layout, checks its views and keeps them in binding. show fills the texts, starts a
 * CountdownTicker and opens the dialog, and dismiss stops the ticker and then closes it. The
 * ticker reads binding and dialogData from this object.
 */
package app.ui.loading

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources6.ColorIds
import app.resources6.LayoutIds
import app.resources6.SwitchIds
import app.ui.panel.ImageInfoBinding
import androidx.viewbinding.ViewBindings
import kotlin.jvm.internal.Ref

class PermissionHelper(context: Context) {
    val dialog = NonDismissibleDialog(context)


    lateinit var binding: ImageInfoBinding
    private var positiveButtonClickListener: (() -> Unit)? = null
    var dialogData: ProgressDialogData? = null

    init {
        dialog.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            val view = LayoutInflater.from(this.context).inflate(
                LayoutIds.custom_loading_dialog,
                null,
                false
            )


            // The casts are nullable, so a null result reaches the check below instead of failing
            // here.
            val btn1 = ViewBindings.findChildViewById<View>(view, SwitchIds.btn1) as TextView?
            val doneIc = ViewBindings.findChildViewById<View>(view, SwitchIds.doneIc) as AppCompatImageView?
            val expWE = ViewBindings.findChildViewById<View>(view, SwitchIds.expWE) as TextView?
            val headerWE = ViewBindings.findChildViewById<View>(view, SwitchIds.headerWE) as TextView?
            val headerWEHolder = ViewBindings.findChildViewById<View>(view, SwitchIds.headerWEHolder) as TextView?

            if (btn1 == null || doneIc == null || expWE == null || headerWE == null || headerWEHolder == null) {
                // Reports the first null in declaration order; for example, if both expWE and
                // headerWE are null, expWE's resource name goes into the message.
                val missingId = when {
                    btn1 == null -> SwitchIds.btn1
                    doneIc == null -> SwitchIds.doneIc
                    expWE == null -> SwitchIds.expWE
                    headerWE == null -> SwitchIds.headerWE
                    headerWEHolder == null -> SwitchIds.headerWEHolder
                    else -> 0
                }
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            binding = ImageInfoBinding(
                view as ConstraintLayout,
                btn1,
                doneIc,
                expWE,
                headerWE
            )

            setContentView(view)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private var timer: CountDownTimer? = null
    fun dismiss() {
        // Cancelling first stops further ticks from writing into the views of a closed dialog.
        timer?.cancel()
        timer = null

        dialog.dismiss()
    }

    /**
     * Call only after construction; it changes the views in place and neither reopens the dialog
     * nor stops the countdown.
     */
    fun showError(exp: String) {
        binding.run {
            subtitleText.text = exp
            val textColorButton = ContextCompat.getColor(this.rootLayout.context, ColorIds.purple)

            valueText.setTextColor(textColorButton)
            actionIcon.visibility = View.VISIBLE
            titleText.visibility = View.INVISIBLE
        }
    }

    fun show(
        dialogData: ProgressDialogData?,
        positiveButtonClickListener: () -> Unit
    ) {
        // Stored before the ticker starts, because CountdownTicker reads dialogData.size on each
        // tick.
        this.dialogData = dialogData
        this.positiveButtonClickListener = positiveButtonClickListener

        binding.run {
            val sTime = 300L
            // Duration is 300 ms per unit of size: size 10, or null data, gives 3000 ms, which is
            // about ten ticks at the 300 ms interval.
            val eTime = dialogData?.size ?: 10
            // Cancelling the previous ticker keeps a repeated show from running two counters into
            // the same text view.
            timer?.cancel()
            timer = null
            timer = CountdownTicker(
                tickCounter = Ref.IntRef(),
                dialog = this@PermissionHelper,
                millis = sTime * eTime
            ).apply { start() }

            // The header shows only until the first tick replaces valueText with the counter.
            valueText.text = dialogData?.header
            subtitleText.text = dialogData?.exp
            titleText.text = dialogData?.positiveButton
            val textColorButton = ContextCompat.getColor(this.rootLayout.context, ColorIds.textColorButton)

            valueText.setTextColor(textColorButton)
            actionIcon.visibility = View.GONE
            // The listener runs before dismiss, so it still sees the dialog open.
            titleText.setOnClickListener {
                this@PermissionHelper.positiveButtonClickListener?.invoke()
                dismiss()
            }
        }

        dialog.show()
    }

}
