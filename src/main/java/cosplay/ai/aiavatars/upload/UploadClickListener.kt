package cosplay.ai.aiavatars.upload

import android.view.View

/**
 * Слушатель нажатия кнопки назад
 */
class UploadClickListener(
    val uploadFragment: UploadFragment
) : View.OnClickListener {

    /**
     * Слушатель действия нажатия кнопки назад
     */
    override fun onClick(view: View) {
        // Any click on the attached view goes to handleBackNavigation.
        uploadFragment.run { handleBackNavigation() }
    }
}
