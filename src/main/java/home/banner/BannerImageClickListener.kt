/*
 * Forwards a click on an image banner row to its holder's interaction callback, passing the row's
 * data.
 */
package home.banner

import android.view.View
import cosplay.ai.home.adapter.aiavatar.HomeBannerImageData

internal class BannerImageClickListener(
	val holder: BannerImageDelegate.BannerImageViewHolder,
	val data: HomeBannerImageData
) : View.OnClickListener {
	override fun onClick(view: View?) {
		holder.listener?.invoke(data)
	}
}
