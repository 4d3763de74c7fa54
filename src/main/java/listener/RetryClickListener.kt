package listener

import android.view.View
import cosplay.ai.uimodule.paywallerror.PaywallErrorView

/** The retry button of a PaywallErrorView: runs the caller's retry action, if any. */
class RetryClickListener(
    private val listener: (() -> Unit)?,
    private val errorView: PaywallErrorView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.invoke()
    }
}
