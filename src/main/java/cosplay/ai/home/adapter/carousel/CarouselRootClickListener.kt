/*
 * On each click on the card root, hands its data to the holder's listener when one is set.
 */
package cosplay.ai.home.adapter.carousel

import android.view.View

class CarouselRootClickListener(
    val viewHolder: HomeCarouselRow.CarouselViewHolder,
    val data: HomeCarouselData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.listener?.invoke(data)
    }
}
