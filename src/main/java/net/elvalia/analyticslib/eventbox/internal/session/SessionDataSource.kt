/*
 * Backs session storage with a preferences DataStore named session_preferences, keyed by a long
 * session count and a boolean migration flag.
 */
package net.elvalia.analyticslib.eventbox.internal.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session_preferences",
    corruptionHandler = ReplaceFileCorruptionHandler {
        emptyPreferences()
    }
)

private val sessionCountKey = longPreferencesKey("sessionCount")
private val sessionCountMigratedKey = booleanPreferencesKey("isSessionCountMigrated")
