/*
 * Passes the whole section data to the owning holder's click callback, if one is set.
 */
package cosplay.ai.home.adapter.horizontal

import android.view.View

class HomeListItemClickListener(
    val holder:
        HomeListHorizontalRow
        .ViewHolder,
    val data: HomeListHorizontalData,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.clickListener?.invoke(data)
    }
}
