/*
 * Logs share analytics with the source type and item id, then launches the fragment's pro check
 * for sharing either the video or the image.
 */
package cosplay.ai.aieffects.share

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cosplay.ai.core.event.UserEventData
import kotlinx.coroutines.launch

class ShareClickListener(val fragment: MelriVanShareFragmentNew) : View.OnClickListener {

    override fun onClick(view: View?) {
        UserEventData.logEvent(null, "app_convert")
        val str = if (fragment.binding?.sectionSwitch?.isChecked() == true) "video" else "img"
        val itemId = fragment.viewModel.shareData?.itemId ?: ""
        val bundle = Bundle()
        bundle.putString("src", str)
        bundle.putString("itemId", itemId)
        UserEventData.logEvent(bundle, "appShare")
        var z = true
        // z is true only when the switch reports checked, so a null binding falls through to the
        // image path.
        if (fragment.binding?.sectionSwitch?.isChecked() != true) {
            z = false
        }
        if (z) {
            // Launched in the view lifecycle scope, so it stops with the view.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.checkProBeforeShareVideo()
            }
        } else {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.checkProBeforeShare()
            }
        }
    }
}
