/*
 * A transition long-press callback whose invocation has no effect.
 */
package cosplay.ai.sharevideo

object TransitionsAdapterOnLongPressed : () -> Unit {
    override fun invoke() {}
}
