package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.uimodule.extensions.dismissSnackbar
import databinding.ResultDetailLayoutBinding

/**
 * Dismisses the layout's snackbar. It does nothing while the binding is null.
 */
class SnackbarDismissRunnable(val fragment: ResultDetailFragmentAll) : Runnable {
    override fun run() {
        (fragment.binding as ResultDetailLayoutBinding?)?.snackbar?.dismissSnackbar()
    }
}
