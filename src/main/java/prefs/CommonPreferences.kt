package prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CommonPreferences(appContext: Context) {

    /**
     * Values persist under this file name; renaming it loses everything already stored.
     */
    val preferences: SharedPreferences =
        appContext.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)

    /**
     * The stored pro flag now and on every change of it.
     */
    fun isAppProAsFlow(): Flow<Boolean> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == KEY_PRO) trySend(prefs.getBoolean(KEY_PRO, false))
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        send(preferences.getBoolean(KEY_PRO, false))
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val KEY_PRO = "KEY_APP_PRO_DATA_NO_ENCRYPT"
    }
}
