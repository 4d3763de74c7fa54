/*
 * Closes the VPN dialog if there is one, then checks the network and starts the upload again.
 */
package cosplay.ai.aiavatars.upload

class VpnDialogAction(private val fragment:UploadFragment):()->Unit {
    override fun invoke() {
        fragment.vpnDialog?.dialogWindow?.dismiss()
        fragment.checkNetworkAndUpload()
    }
}
