/*
 * On each click, hands this card's data to the holder's listener, if one is set.
 */
package cosplay.ai.home.adapter.carousel

import android.view.View

class CarouselActionClickListener(
    val viewHolder: HomeCarouselRow.CarouselViewHolder,
    val data: HomeCarouselData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.listener?.invoke(data)
    }
}
