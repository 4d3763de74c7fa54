/*
 * Runnable that dismisses the fragment's snackbar, doing nothing when the binding or snackbar is
 * null.
 */
package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.uimodule.extensions.dismissSnackbar

class SnackbarDismissRunnable(val fragment: ResultDetailFragmentAll) : Runnable {
    override fun run() {
        fragment.binding?.snackbar?.dismissSnackbar()
    }
}
