package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.uimodule.extensions.dismissSnackbar
import databinding.FragmentResultDetailBinding

/**
 * Dismisses the layout's snackbar. It does nothing while the binding is null.
 */
class SnackbarDismissRunnable(val fragment: ResultDetailFragmentAll) : Runnable {
    override fun run() {
        (fragment.binding as FragmentResultDetailBinding?)?.snackbar?.dismissSnackbar()
    }
}
