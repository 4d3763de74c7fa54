package prodata

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import prefs.CommonPreferences

/**
 * The app's pro flag: payboxlib writes it on every subscription state, the ads read the same
 * preference key.
 */
class ProDataStore(context: Context) {
    val preferences = CommonPreferences(context)
    val isProFlow = MutableStateFlow(preferences.preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false))
}
