package cosplay.ai.home.adapter.squarelist

/**
 * Each invoke builds a new request wrapping the same impl.
 */
internal class HomeSquareListRowHomeAdapterFactory(
    private val impl: CloseClickListener.Impl,
) : () -> GalleryNavRequest {
    override fun invoke() =
        GalleryNavRequest(HomeSquareListRowHomeAdapterReference(impl))
}
