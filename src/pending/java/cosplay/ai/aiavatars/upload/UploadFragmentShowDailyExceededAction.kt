package cosplay.ai.aiavatars.upload

import dialogs.DailyExceededDialog

internal class UploadFragmentShowDailyExceededAction(
    private val dialog: DailyExceededDialog,
    private val fragment: UploadFragment
) : () -> Unit {
    /**
     * Both branches go home; only a missing job id also shows loading afterwards.
     */
    override fun invoke() {
        dialog.alertDialog.dismiss()
        if (UploadFragmentArgs.fromBundle(fragment.requireArguments()).jobId != null) {
            fragment.navigateTo(UploadFragmentDirections.actionUploadToHomeNav())
        } else {
            fragment.navigateTo(UploadFragmentDirections.actionUploadToHomeNav())
            fragment.showLoading()
        }
    }
}
