/*
 * An error handler that discards any Throwable, so a failure has no visible effect.
 */
package cosplay.ai.aieffects.share.viewpager

object OnStateChangeErrorIgnorer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Ignore error
    }
}
