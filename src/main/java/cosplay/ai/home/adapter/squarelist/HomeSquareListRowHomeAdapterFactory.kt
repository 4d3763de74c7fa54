/*
 * Builds a fresh SquareListAdapter whose item clicks go to the row holder's itemClickCallback.
 */
package cosplay.ai.home.adapter.squarelist

internal class HomeSquareListRowHomeAdapterFactory(
    private val impl: HomeSquareListRow.ViewHolder,
) : () -> SquareListAdapter {
    override fun invoke() =
        SquareListAdapter(HomeSquareListRowHomeAdapterReference(impl))
}
