/*
 * A transition selection-change callback whose invocation does nothing at all.
 */
package cosplay.ai.sharevideo

object TransitionsAdapterSelectionChange : () -> Unit {
    override fun invoke() {}
}
