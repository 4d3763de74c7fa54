/*
 * Gives this install a random identifier, made on first use and kept in shared preferences.
 */
package com.elvalia.appchecklib

import android.content.Context
import java.util.UUID

class UserIdentifierProvider {
    fun getIdentifier(context: Context): String {
        val preferences = context.getSharedPreferences("app_check_identifier", Context.MODE_PRIVATE)
        return preferences.getString("identifier", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("identifier", it).apply() }
    }
}
