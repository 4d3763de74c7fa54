/*
 * MainActivity's view model: made by Hilt's factory with the user's preferences and event data; the
 * activity keeps it for its lifetime.
 */
package app.resources3

import androidx.lifecycle.ViewModel
import app.navigation.NavigationResult
import app.userprefs.UserPreferences
import cosplay.ai.core.event.UserEventData
import kotlinx.coroutines.flow.MutableStateFlow

class ActivityHomeViewModel(
    val userPreferences: UserPreferences,
    val userEventData: UserEventData,
) : ViewModel() {
    /** A result one screen leaves for the next (the upload's finished creation for the results). */
    val navigationResult = MutableStateFlow<NavigationResult?>(null)

    /** The correlation id of a creation the user chose to delete; the history screen deletes it. */
    val deletedItem = MutableStateFlow<String?>(null)

    fun deleteItem(correlationId: String?) {
        deletedItem.value = correlationId
    }
}
