package whatsapp

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import config.getProviderAuthority

/**
 * The authority WhatsApp reads this app's sticker packs from.
 */
fun Context.provider(): String = getProviderAuthority(this)

/**
 * Asks the WhatsApp app of the given package whether it already holds the pack: its whitelist
 * provider answers a "result" column of 1. An app that is not installed holds nothing.
 */
fun Context.isStickerPackWhitelisted(identifier: String, whatsappPackage: String): Boolean {
    try {
        packageManager.getPackageInfo(whatsappPackage, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
    val uri = Uri.Builder().scheme("content").authority("$whatsappPackage.provider.sticker_whitelist_check")
        .appendPath("is_whitelisted")
        .appendQueryParameter("authority", provider())
        .appendQueryParameter("identifier", identifier)
        .build()
    return contentResolver.query(uri, null, null, null, null)?.use {
        it.moveToFirst() && it.getInt(it.getColumnIndexOrThrow("result")) == 1
    } ?: false
}
