/*
 * Calls the fragment's resetSettingsLock whenever the settings activity returns, ignoring its
 * result code and data.
 */
package cosplay.ai.aiavatars.upload

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Слушатель результата активити настроек
 */
class UploadSettingsResultCallback(
    val uploadFragment: UploadFragment
) : ActivityResultCallback<ActivityResult> {
    /**
     * Слушатель ответа активити настроек
     */
    override fun onActivityResult(result: ActivityResult) {
        uploadFragment.run { resetSettingsLock() }
    }
}
