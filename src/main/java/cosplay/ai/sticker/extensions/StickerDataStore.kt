/*
 * Stores one string in a Preferences DataStore whose file name and preference key are the same
 * constant. Reading from any Context gives a Flow; writing needs an Activity and replaces the
 * value.
 */
package cosplay.ai.sticker.extensions

import android.app.Activity
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

object StickerPreference{
    const val  PREF_KEY="sticker_pref_11"
}
/**
 * The delegate gives one shared store for this name, so readers and writers see the same file.
 */
val Context.stickerDataStore: DataStore<Preferences> by preferencesDataStore(name = StickerPreference.PREF_KEY)

 /**
  * Emits again after each write, and emits an empty string while no value is stored.
  */
 fun Context.readSticker(): Flow<String> {
    return stickerDataStore.data
        .map { preferences ->
            preferences[stringPreferencesKey(StickerPreference.PREF_KEY)] ?: ""
        }
}

suspend  fun Activity.writeSticker(value: String) {
    stickerDataStore.edit { settings ->
        settings[stringPreferencesKey(StickerPreference.PREF_KEY)] = value
    }
}
