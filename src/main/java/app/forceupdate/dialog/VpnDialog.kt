/*
 * Full-screen dialog that cannot be cancelled. Construction builds the window and binds the
 * inflated layout. showDialog stores the data and click callback, fills the views and shows the
 * window. The binding and window are reused across calls, so showing again overwrites the previous
 * texts and callback.
 */
package app.forceupdate.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import resources.R

import app.ui.panel.DetailPanelBinding

import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

/**
 * Full-screen force update dialog that cannot be cancelled.
 */
class VpnDialog(context: Context, private val useAccentColor: Boolean) {

    /**
     * Must stay declared above init, because initializers run in source order and init uses this
     * window.
     */
    val dialogWindow: NonCancellableDialog =
        NonCancellableDialog(context, if (useAccentColor) R.style.AppTheme else android.R.style.Theme_Translucent_NoTitleBar).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    var onPositiveClick: (() -> Unit)? = null
    private var data: ForceUpdateAlertDialogData? = null

    private lateinit var mViewBinding: DetailPanelBinding

    fun showDialog(data: ForceUpdateAlertDialogData?, onPositiveClick: (() -> Unit)?) {
        this.data = data
        this.onPositiveClick = onPositiveClick
        showWithData()
    }

    /**
     * Null data leaves every text empty. Without an imageID, the image keeps whatever visibility
     * the layout or a previous show gave it.
     */
    private fun showWithData() {
        mViewBinding.apply {
            if (useAccentColor) {
                rootLayout.setBackgroundResource(R.color.colorPrimary)
                contentLayout.setBackgroundResource(R.color.colorPrimary)
            }
            titleText.text = data?.title
            subtitleText.text = data?.subTitle
            valueText.text = data?.positiveButton
            data?.imageID?.let {
                iconImage.setImageResource(it)
                iconImage.show()
            }
            // Attaches a fresh listener on each show; it reads onPositiveClick only when tapped.
            valueText.setOnClickListener(PositiveClickListener(this, this@VpnDialog))
            footerText.hide()
        }
        dialogWindow.show()
    }

    init {
        val dialogView = LayoutInflater.from(dialogWindow.context)
            .inflate(R.layout.forceupdate_custom_alert_dialog, null)
        mViewBinding = DetailPanelBinding.bind(dialogView)

        dialogWindow.setContentView(mViewBinding.root)
        dialogWindow.setCancelable(false)
        dialogWindow.setCanceledOnTouchOutside(false)
    }

}
