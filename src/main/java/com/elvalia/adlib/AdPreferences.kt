/*
 * Holds process-wide ad flags and reads stored ad settings. The pro status comes from
 * CommonPreferences, and the interstitial period comes from default shared preferences that
 * RemoteConfigHelper writes.
 */
package com.elvalia.adlib

import android.content.Context
import android.preference.PreferenceManager
import com.elvalia.android_core.LibraryGlobals
import prefs.CommonPreferences

object AdPreferences {
    /**
     * Set and cleared by AppStateTracker to mark whether the next ad should be skipped.
     */
    var skipNextAd = false
    var interPeriod = 0L
    /**
     * Keyed by ad unit id. AdEventTracker removes each entry when it logs, so one stored name is
     * used for one impression.
     */
    val activityNames = HashMap<String, String>()

    fun isAppPro(context: Context): Boolean {
        if (LibraryGlobals.commonPreferences == null) {
            LibraryGlobals.commonPreferences = CommonPreferences(context)
        }
        // The null check above ensures a CommonPreferences exists before the non-null assertion.
        val commonPreferences = LibraryGlobals.commonPreferences!!
        var isPro = false
        try {
            val store = commonPreferences
            // The read happens under the store's lock. Any exception leaves isPro false.
            synchronized(store) {
                isPro = store.preferences.getBoolean("KEY_APP_PRO_DATA_NO_ENCRYPT", false)
            }
        } catch (e: Exception) {
            // a failed read counts as not pro
        }
        return isPro
    }

    fun getInterPeriod(context: Context): Long {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Falls back to 5 until a remote sync has written "inter_inter".
        return sharedPreferences.getLong("inter_inter", 5L)
    }

}
