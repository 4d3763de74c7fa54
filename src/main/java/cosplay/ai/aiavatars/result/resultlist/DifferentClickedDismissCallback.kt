/*
 * Dismisses the fragment's connection dialog, if one exists, and clears the reference.
 */
package cosplay.ai.aiavatars.result.resultlist

class DifferentClickedDismissCallback(
    private val fragment: ResultListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.connectionDialog?.dismiss()
        fragment.connectionDialog = null
    }
}
