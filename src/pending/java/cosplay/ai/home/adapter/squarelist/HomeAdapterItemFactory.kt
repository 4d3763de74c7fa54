package cosplay.ai.home.adapter.squarelist

// Builds a new home adapter that forwards clicked products to the view holder.
internal class HomeAdapterItemFactory(private val holder: BackgroundRowDelegate.BackgroundViewHolder) : () -> GalleryNavRequest {

    /**
     * Each call yields a new request bound to the same holder's productClicked.
     */
    override fun invoke(): GalleryNavRequest {
        return GalleryNavRequest(holder::productClicked)
    }
}
