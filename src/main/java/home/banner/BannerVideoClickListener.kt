/*
 * Forwards a click on a video banner row to its holder's interaction callback, passing the row's
 * data.
 */
package home.banner

import android.view.View
import cosplay.ai.home.adapter.aiavatar.HomeBannerVideoData

internal class BannerVideoClickListener(
	val holder: BannerVideoDelegate.BannerVideoViewHolder,
	val data: HomeBannerVideoData
) : View.OnClickListener {
	override fun onClick(view: View?) {
		holder.listener?.invoke(data)
	}
}
