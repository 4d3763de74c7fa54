package cosplay.ai.home.adapter.squarelist

// Forwards a clicked item to the row's click callback, if one is set.
internal class HomeSquareListRowHomeAdapterReference(
    val holder: HomeSquareListRow.ViewHolder,
) : (Any) -> Unit {
    /**
     * Does nothing when the callback is null.
     */
    override fun invoke(p1: Any) {
        holder.itemClickCallback?.invoke(p1)
    }
}
