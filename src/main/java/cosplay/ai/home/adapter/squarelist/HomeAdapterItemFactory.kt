package cosplay.ai.home.adapter.squarelist

// Builds a new home adapter that forwards clicked products to the view holder.
internal class HomeAdapterItemFactory(private val holder: HomeSquareListBackgroundRow.ViewHolder) : () -> SquareListAdapter {

    /**
     * Each call yields a new request bound to the same holder's productClicked.
     */
    override fun invoke(): SquareListAdapter {
        return SquareListAdapter { holder.clickListener?.invoke(it) }
    }
}
