/*
 * Does the same as ProceedConnectionErrorAction: fetches the entity for cId again, then closes the
 * dialog.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

class ProceedConnectionErrorRetryAction(private val fragment: UploadFragment,private val cId:String,private val dialog:ConnectionDialog):()->Unit {
    override fun invoke() {
        fragment.fetchEntity(cId)
        dialog.dismiss()
    }
}
