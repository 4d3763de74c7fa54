package cosplay.ai.aiavatars.upload

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Слушатель результата активити
 */
class UploadResultCallback(
    val uploadFragment: UploadFragment
) : ActivityResultCallback<ActivityResult> {
    /**
     * Обновляет UI уведомлений после возврата из активити
     */
    override fun onActivityResult(result: ActivityResult) {
        // The result is ignored. The notification UI is refreshed on any return, including a
        // cancel.
        uploadFragment.run { updateNotificationUi() }
    }
}
