/*
 * Hands the fragment's activity to StoreOpener.openStore with a null second argument, doing
 * nothing when no activity is attached.
 */
package cosplay.ai.aiavatars.result.resultdetail

import store.StoreOpener

class OpenStoreAction(private val fragment: ResultDetailFragmentAll) : () -> Unit {
    override fun invoke() {
        try {
            fragment.activity?.let { activity ->
                StoreOpener.openStore(activity, null)
            }
        } catch (e: Exception) {
        }
    }
}
