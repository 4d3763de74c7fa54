package prefs

import android.content.Context
import android.content.SharedPreferences

class CommonPreferences(appContext: Context) {

    /**
     * Values persist under this file name; renaming it loses everything already stored.
     */
    val preferences: SharedPreferences =
        appContext.getSharedPreferences("common_preferences", Context.MODE_PRIVATE)
}
