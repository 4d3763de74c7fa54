/*
 * A progress callback that accepts any value and does nothing.
 */
package cosplay.ai.sharevideo

object Mp4ComposerProgressChange : (Float) -> Unit {
    override fun invoke(progress: Float) {}
}
