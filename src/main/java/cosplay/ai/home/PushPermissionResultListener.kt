/*
 * Logs the outcome of the push permission prompt as a pushPermView event, with the granted flag
 * under result.
 */
package cosplay.ai.home

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback

class PushPermissionResultListener(private val fragment: HomeFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(isGranted: Boolean) {
        // Reached through the fragment's view model when the result arrives.
        val tracker = fragment.viewModel.homeEventHandler
        Bundle().apply {
            putBoolean("result", isGranted)
        }.let {
            tracker.eventLogger.logEvent(it, "pushPermView")
        }
    }
}
