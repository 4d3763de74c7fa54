/*
 * A slide long-press callback whose invocation has no effect.
 */
package cosplay.ai.sharevideo

object SlideAdapterOnLongPress : () -> Unit {
    override fun invoke() {}
}
