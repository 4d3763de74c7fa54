/*
 * Dialog action that calls checkNetworkAndUpload on the fragment and only then dismisses the
 * dialog.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

internal class UploadFragmentShowPostGalbeRioConnectionFirstAction(
    private val fragment: UploadFragment,
    private val dialog: ConnectionDialog
) : () -> Unit {
    override fun invoke() {
        fragment.checkNetworkAndUpload()
        dialog.dismiss()
    }
}
