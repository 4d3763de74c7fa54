/*
 * Closed set of product states; only Purchased and Subscribed carry a product id.
 */
package paystate

sealed class ProductState {

    object Empty : ProductState()

    object Loading : ProductState()

    class Purchased(val productId: String) : ProductState()

    class Subscribed(val productId: String) : ProductState()

    object Failed : ProductState()
}
