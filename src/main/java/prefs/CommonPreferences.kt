package prefs

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CommonPreferences(appContext: Context) {

    /**
     * Values persist under this file name; renaming it loses everything already stored.
     */
    val preferences: SharedPreferences =
        appContext.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)

    /**
     * The pro flag PayBox writes under KEY_APP_PRO_DATA_NO_ENCRYPT, starting from the stored value;
     * PayBox sets it after each write.
     */
    val isProFlow = MutableStateFlow(preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false))

    fun isAppProAsFlow(): Flow<Boolean> = isProFlow
}
