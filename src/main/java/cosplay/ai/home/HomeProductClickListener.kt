/*
 * Forwards each clicked home list item, untyped, to the fragment's productClicked handler.
 */
package cosplay.ai.home

internal class HomeProductClickListener(private val fragment: HomeFragment) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        fragment.productClicked(p1)
    }
}
