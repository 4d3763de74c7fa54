/*
 * Connection error handler: fetches the entity for cId again, then closes the given dialog.
 */
package cosplay.ai.aiavatars.upload

import dialogs.ConnectionDialog

class ProceedConnectionErrorAction(private val fragment: UploadFragment,private val cId:String,private val dialog:ConnectionDialog):()->Unit {
    override fun invoke() {
        fragment.fetchEntity(cId)
        dialog.dismiss()
    }
}
