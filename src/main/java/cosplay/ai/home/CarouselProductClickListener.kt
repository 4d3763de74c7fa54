/*
 * Forwards each clicked carousel item, untyped, to the fragment's productClicked handler.
 */
package cosplay.ai.home

internal class CarouselProductClickListener(private val fragment: HomeFragment) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        fragment.productClicked(p1)
    }
}
