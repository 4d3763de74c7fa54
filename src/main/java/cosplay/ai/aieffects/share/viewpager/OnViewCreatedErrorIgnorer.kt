/*
 * An error handler that silently drops any Throwable passed to it.
 */
package cosplay.ai.aieffects.share.viewpager

object OnViewCreatedErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignore error
    }
}
