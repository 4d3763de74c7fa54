/*
 * Reads the app's version name from the package manager and returns "1.0" when the lookup throws.
 */
package cosplay.ai.core.extensions

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.getAppVersion(): String? {
  return try {
    val pm: PackageManager = applicationContext.packageManager
    val packageInfo = pm.getPackageInfoCompat(this.getSafePackageName())
    packageInfo.versionName
  } catch (e: Exception) {
    return "1.0"
  }
}
