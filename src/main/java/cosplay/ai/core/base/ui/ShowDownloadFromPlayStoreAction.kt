/*
 * Function object that records which package installed the app in a "playDetectClicked" event,
 * then opens the store. It queries getInstallSourceInfo on Android R and later, and the deprecated
 * getInstallerPackageName before that.
 */
package cosplay.ai.core.base.ui

import android.os.Build
import android.os.Bundle
import cosplay.ai.core.extensions.getSafePackageName
import store.StoreOpener

internal class ShowDownloadFromPlayStoreAction(private val activity: BaseActivity) : () -> Unit {
    override fun invoke() {
        val hashMap = Bundle()
        val context = activity.applicationContext
        val packageName = activity.getSafePackageName()
        val installerPackageName = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(packageName)
            }
        } catch (th: Throwable) {
            null
        }
        // When the installer is unknown, the "src" key is left out rather than set to null.
        if (installerPackageName != null) {
            hashMap.putString("src", installerPackageName)
        }

        activity.eventProvider.logEvent(hashMap, "playDetectClicked")

        StoreOpener.openStore(activity, null)
    }
}
