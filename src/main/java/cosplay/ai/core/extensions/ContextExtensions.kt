/*
 * Context helpers that look up string resources by name, open the Play Store account page and read
 * the package name with a fallback.
 */
package cosplay.ai.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.getStringByName(resourceName: String): String? {
  // getIdentifier returns 0 when no string resource has this name, and that case maps to null.
  val id = this.resources.getIdentifier(resourceName, "string", this.packageName)
  return if (id != 0) {
    resources.getString(id)
  } else
    null
}

fun Context.openPlayStoreAccount() {
  try {
    val uri = Uri.parse("https://play.google.com/store/account")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    startActivity(intent)
  } catch (e: java.lang.Exception) {
  }
}

fun Context.getSafePackageName(): String {
  return try {
    applicationContext.packageName
  } catch (e: Exception) {
    "com.example.unknown"
  }
}
