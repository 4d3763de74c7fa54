/*
 * A slide selection-change callback whose invocation does nothing at all.
 */
package cosplay.ai.sharevideo

object SlideAdapterSelectionChange : () -> Unit {
    override fun invoke() {}
}
