/*
 * Save button handler that logs two analytics events and then asks the view model to save.
 */
package cosplay.ai.aiavatars.videoshare

import android.os.Bundle
import android.view.View

class SaveClickListener (
    private val viewHolder: VideoShareFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // itemId is put explicitly as null, so the key is present in the bundle with no value.
        val param = Bundle().apply {
            putString("src", "video")
            putString("itemId", null)
        }
        viewHolder.viewModel.events.eventProvider.logEvent(param, "appSave")
        viewHolder.viewModel.events.eventProvider.logEvent(null, "app_convert")
        // Saving runs in a coroutine, and the result arrives later through saveState.
        viewHolder.viewModel.onSaveClicked()
    }
}
