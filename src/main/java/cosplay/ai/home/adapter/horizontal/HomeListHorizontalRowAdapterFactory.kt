/*
 * Each call to invoke creates a new HomeAdapter whose item clicks go to the holder's
 * clickListener, if one is set.
 */
package cosplay.ai.home.adapter.horizontal

class HomeListHorizontalRowAdapterFactory(
    private val viewHolder: HomeListHorizontalRow.ViewHolder,
) : () -> HomeAdapter {

    override fun invoke(): HomeAdapter {
        return HomeAdapter {
            viewHolder.clickListener?.invoke(it)
        }
    }
}
