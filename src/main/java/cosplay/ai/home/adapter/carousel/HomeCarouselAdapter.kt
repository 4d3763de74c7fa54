/*
 * Adapter for the inner carousel list, which renders image cards and video cards through its two
 * delegates.
 */
package cosplay.ai.home.adapter.carousel

import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.RowAdapter

class HomeCarouselAdapter(
    val itemClickListener: ((Any) -> Unit)? = null,
) : RowAdapter(itemClickListener, listOf(
    HomeCarouselRow(),
    HomeCarouselVideoDelegate()
)) {


    /**
     * Returns the first index whose element equals data, or 0 when none does.
     */
    fun indexOfData(data: BaseAdapterData): Int {
        currentList.forEachIndexed { index, homeCarouselData ->

            if (homeCarouselData == data) {
                return index
            }
        }
        return 0
    }
}
