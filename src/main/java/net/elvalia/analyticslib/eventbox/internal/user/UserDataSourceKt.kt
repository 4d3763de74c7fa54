/*
 * Declares the preferences DataStore and the keys that hold persisted analytics user data.
 */
@file:JvmName("UserDataSourceKt")

package net.elvalia.analyticslib.eventbox.internal.user

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one DataStore per process for this name. A corrupted file is replaced with
 * empty preferences, so reads do not fail.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "analytics_user",
    corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() }
)

internal val userIDKey = stringPreferencesKey("user_id")
internal val fcmTokenKey = stringPreferencesKey("fcm_token")
/**
 * All user properties are stored together as one string value.
 */
internal val userPropertiesKey = stringPreferencesKey("user_properties")
internal val userIDMigratedKey = booleanPreferencesKey("is_user_id_migrated")
