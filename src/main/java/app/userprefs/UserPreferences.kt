/*
 * Wraps a private SharedPreferences file to read and write the user's country, user id,
 * identifier, FCM token and invoice token, and exposes a boolean flag read from LibraryGlobals.
 * Getters return null for keys never written, and setters save with apply(), which updates memory
 * at once and writes to disk in the background.
 */
package app.userprefs

import android.content.Context
import android.content.SharedPreferences

import com.elvalia.android_core.LibraryGlobals

class UserPreferences(appContext: Context) {
    val prefs: SharedPreferences = appContext.getSharedPreferences("cosplay_core_pref", Context.MODE_PRIVATE)

    val myCountry: String? get() = prefs.getString(KEY_MY_COUNTRY, null)

    fun getMyUserId() = prefs.getString(KEY_MY_USER_ID, null)

    fun getUserIdentifier() = prefs.getString(KEY_USER_IDENTIFIER, null)

    /**
     * A null id is ignored, so any stored id stays, whereas setMyFcmToken passes null through,
     * which removes that key.
     */
    fun setMyUserId(fid: String?) {
        if (fid == null) {
            return
        }
        prefs.edit().putString(KEY_MY_USER_ID, fid).apply()
    }

    fun getMyFcmToken() = prefs.getString(KEY_MY_FCM_TOKEN, null)

    fun setMyFcmToken(token: String?) = prefs.edit().putString(KEY_MY_FCM_TOKEN, token).apply()

    // Callers read the flag through an instance too
    fun isEnabled(): Boolean = Companion.isEnabled()

    companion object {
        const val KEY_MY_COUNTRY = "KEY_MY_COUNTRY"
        const val KEY_MY_USER_ID = "MY_USER_ID"
        const val KEY_USER_IDENTIFIER = "USER_IDENTIFIER"
        const val KEY_MY_FCM_TOKEN = "MY_FCM"

        // Reads the shared boolean flag held by the global state holder
        fun isEnabled(): Boolean {
            return LibraryGlobals.reviewerState().enabledState.value as Boolean
        }
    }

    /**
     * The key is an inline literal, not a companion constant, so setInvoiceToken must use the same
     * string.
     */
    fun getInvoiceToken() = prefs.getString("INVOICE_TOKEN", null)

    fun setInvoiceToken(token: String?) {
        prefs.edit().putString("INVOICE_TOKEN", token).apply()
    }
}
