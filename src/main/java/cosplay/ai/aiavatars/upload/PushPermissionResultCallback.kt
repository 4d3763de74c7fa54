/*
 * Handles the answer to a permission prompt: a grant refreshes the fragment's notification UI, and
 * either answer is logged as a boolean through the view model's tracker.
 */
package cosplay.ai.aiavatars.upload

import android.os.Bundle
import androidx.activity.result.ActivityResultCallback

/**
 * Слушатель системного окна запроса разрешений
 */
class PushPermissionResultCallback(
    val uploadFragment: UploadFragment
) : ActivityResultCallback<Boolean> {
    /**
     * Слушатель при получении ответа на запрос разрешений
     */
    override fun onActivityResult(result: Boolean) {
        uploadFragment
            .apply {
                // A denial leaves the UI unchanged but is still logged below.
                if (result) {
                    updateNotificationUi()
                }
                val tracker = uploadFragment
                    .viewModel
                    .errorLogger
                val bundle = Bundle()
                bundle.putBoolean("result", result)
                tracker.eventProvider.logEvent(bundle, "pushPermAnswer")
            }
    }
}
