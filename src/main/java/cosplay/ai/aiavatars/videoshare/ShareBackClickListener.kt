/*
 * Back button handler that logs a shareBack event and then pops the fragment's navigation stack by
 * one level.
 */
package cosplay.ai.aiavatars.videoshare

import android.view.View
import androidx.navigation.fragment.findNavController

class ShareBackClickListener(
    private val viewHolder: VideoShareFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        viewHolder.viewModel.events.eventProvider.logEvent(null, "shareBack")
        viewHolder.findNavController().navigateUp()
    }
}
